/*
 * Calls RecommendGoodsCarousels.RecommendCarousels with the item list, click and shown callbacks,
 * modifier and change word captured at construction, taking only the Composer from each
 * invocation.
 */
package app.cart.upsell;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ItemListLambda implements Function2 {
    public final List items;
    public final Function1 onItemClick;
    public final Function1 onItemShown;
    public final Modifier modifier;
    public final int changed;

    public ItemListLambda(List items, Function1 onItemClick, Function1 onItemShown, Modifier modifier, int changed) {
        this.items = items;
        this.onItemClick = onItemClick;
        this.onItemShown = onItemShown;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The list is passed on as the same reference, so changes made to it after construction
        // show here. changed | 1 sets bit 0, turning a stored 2 into 3.
        RecommendGoodsCarousels.RecommendCarousels(this.items, this.onItemClick, this.onItemShown, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
