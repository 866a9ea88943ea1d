/*
 * Recomposition entry that re-runs LoginHelpScreens.AccountInfoScreen with the account info state,
 * enabled flag, selection callback, five no-argument callbacks and modifier captured at
 * construction. The composer from invoke is passed through, the flags are updateChangedFlags(9),
 * and the call returns Unit.
 */
package app.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import app.signup2.AccountInfoUiState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SettingsSectionLambda implements Function2 {
    public final boolean $enabled;
    public Function0 $onClose;
    public final Function0 $onDelete;
    public final Function0 $onEdit;
    public final Function0 $onLogout;
    public final Function0 $onProfile;
    public final Function1 $onSelect;
    public final Function0 $onSettings;
    public final AccountInfoUiState $settings;
    public final Modifier $modifier;

    public SettingsSectionLambda(AccountInfoUiState accountInfoUiState, boolean z3, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Modifier modifier, int i2) {
        this.$settings = accountInfoUiState;
        this.$enabled = z3;
        this.$onSelect = function1;
        this.$onEdit = function0;
        this.$onDelete = function02;
        this.$onSettings = function03;
        this.$onProfile = function04;
        this.$onLogout = function05;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer, or a second that is not a Number, throws
        // ClassCastException before the screen is drawn.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(9);
        // The five Function0 callbacks reach AccountInfoScreen in constructor order, $onEdit,
        // $onDelete, $onSettings, $onProfile and $onLogout, after $onSelect and before the
        // modifier.
        LoginHelpScreens.AccountInfoScreen(this.$settings, this.$enabled, this.$onSelect, this.$onEdit, this.$onDelete, this.$onSettings, this.$onProfile, this.$onLogout, this.$modifier, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
