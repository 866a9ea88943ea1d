/*
 * Wraps a GoodsCard call so Compose can run it again later with the same loadable and modifier.
 * Invoking it with a Composer renders the card and returns Unit.
 */
package card;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import commerce.goods.Loadable;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class GiftFunction implements Function2 {
    public final Loadable loadable;

    public final Modifier modifier;

    /**
     * Flags from the call that built this object. They are combined with 1 in invoke.
     */
    public final int changed;

    public GiftFunction(Loadable loadable, Modifier modifier, int changed) {
        this.loadable = loadable;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();

        // ORing in 1 always sets the lowest bit before updateChangedFlags adjusts the value. For
        // example, a stored 6 becomes 7 and a stored 7 stays 7.
        GoodsCardComponentsKt.GoodsCard(this.loadable, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
