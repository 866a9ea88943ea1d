/*
 * Composable lambda that renders the goods card carousel for one goods list view with a given
 * modifier.
 */
package app.goods2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import app.goods.carousel.GoodsListView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProductContent implements Function2 {

    public final GoodsListView goodsListView;

    public final Modifier modifier;

    public final int changed;

    public ProductContent(GoodsListView goodsListView, Modifier modifier, int changed) {
        this.goodsListView = goodsListView;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored flags are ORed with 1, so 0 enters updateChangedFlags as 1 and 6 as 7; the
        // Integer argument must be non-null, but its value is not used.
        GoodsCardCarouselKt.GoodsCardCarousel(this.goodsListView, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
