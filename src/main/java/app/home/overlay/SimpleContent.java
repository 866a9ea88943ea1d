/*
 * Composable lambda that applies the status bar tint for a stored top bar tint, making the same
 * call as the divider lambda.
 */
package app.home.overlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SimpleContent implements Function2 {

    public final HomeTopBarTint tint;

    public final int changed;

    public SimpleContent(HomeTopBarTint homeTopBarTint, int changed) {
        this.tint = homeTopBarTint;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument is unboxed with intValue, so null throws; stored flags 2 enter
        // updateChangedFlags as 3.
        HomeAppBarKt.applyStatusBarTint(this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
