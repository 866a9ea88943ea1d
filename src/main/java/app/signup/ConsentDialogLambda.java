/*
 * Recomposition entry that re-runs LoginHelpScreens.EmailHelpLayout with the enabled flag, confirm
 * and dismiss callbacks, modifier and changed flags captured at construction. The composer from
 * invoke is passed through unchanged. Its accompanying int is unboxed and discarded, and the call
 * returns Unit.
 */
package app.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ConsentDialogLambda implements Function2 {
    public final boolean $enabled;
    public final int $flags;
    public final Modifier $modifier;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;

    public ConsentDialogLambda(boolean z3, Function0 function0, Function0 function02, Modifier modifier, int i2) {
        this.$enabled = z3;
        this.$onConfirm = function0;
        this.$onDismiss = function02;
        this.$modifier = modifier;
        // Stored so each redraw carries the caller's flags rather than a fixed value.
        this.$flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer throws ClassCastException here.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The low bit is always set on the captured flags before RecomposeScopeImplKt.updateChangedFlags. For example, 4 becomes 5.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
        LoginHelpScreens.EmailHelpLayout(this.$enabled, this.$onConfirm, this.$onDismiss, this.$modifier, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
