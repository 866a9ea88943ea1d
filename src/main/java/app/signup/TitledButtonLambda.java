/*
 * Recomposition entry that re-runs MobileComponentsKt.OccupyingMobileScreen with the modifier,
 * label and selection callback captured at construction, passes the composer through, and returns
 * Unit.
 */
package app.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitledButtonLambda implements Function2 {
    public final String $label;
    public final Function0 $onSelect;
    public final Modifier $modifier;

    /**
     * The constructor takes the int, modifier, string and callback in that order, while invoke
     * passes modifier, label and callback.
     */
    public TitledButtonLambda(int i2, Modifier modifier, String str, Function0 function0) {
        this.$label = str;
        this.$onSelect = function0;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Flags go last and are always RecomposeScopeImplKt.updateChangedFlags(1); the composer's incoming int is ignored.
        MobileComponentsKt.OccupyingMobileScreen(this.$modifier, this.$label, this.$onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
