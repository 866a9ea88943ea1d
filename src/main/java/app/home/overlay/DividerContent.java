/*
 * Composable lambda that applies the status bar tint for a stored top bar tint.
 */
package app.home.overlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DividerContent implements Function2 {

    public final HomeTopBarTint tint;

    public final int changed;

    public DividerContent(HomeTopBarTint homeTopBarTint, int changed) {
        this.tint = homeTopBarTint;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer is unboxed with intValue, so a null second argument throws; the stored flags
        // are ORed with 1, so 0 enters updateChangedFlags as 1.
        HomeAppBarKt.applyStatusBarTint(this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
