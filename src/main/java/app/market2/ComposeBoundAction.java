/*
 * Restart lambda that redraws FavoriteMarketEmptyLayout with the captured modifier in the Composer
 * that is passed in.
 */
package app.market2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeBoundAction implements Function2 {
    public final Modifier modifier;

    public ComposeBoundAction(Modifier modifier, int i) {
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 0 is set before updateChangedFlags, the same way as in the neighbouring restart
        // lambdas.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        FavoriteMarketEmptyLayoutKt.FavoriteMarketEmptyLayout(this.modifier, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
