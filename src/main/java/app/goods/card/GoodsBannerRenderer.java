/*
 * Replays a GoodsChips call from a Function2 that receives a Composer and a number. The modifier
 * and item list captured at construction are forwarded unchanged on every invoke, so repeated
 * calls render the same inputs.
 */
package app.goods.card;

import java.util.List;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class GoodsBannerRenderer implements Function2 {
    public final List items;
    public final Modifier modifier;

    public GoodsBannerRenderer(int flags, Modifier modifier, List items) {
        this.items = items;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object index) {
        // A first argument that is not a Composer fails here with ClassCastException, and the
        // second argument is unboxed below with its value discarded.
        Composer c = (Composer) composer;
        ((Number) index).intValue();
        // Like GoodsListRenderer, this passes 49 rather than 1 to RecomposeScopeImplKt.updateChangedFlags before calling
        // GoodsChips.
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);

        GoodsCardComponentsKt.GoodsChips(modifier, items, c, changed);
        return Unit.INSTANCE;
    }
}
