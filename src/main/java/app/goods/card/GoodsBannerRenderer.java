package app.goods.card;

import java.util.List;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

public final class GoodsBannerRenderer implements Function2 {
    public final List items;
    public final d_2 modifier;

    public GoodsBannerRenderer(int flags, d_2 modifier, List items) {
        this.items = items;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object index) {
        j_2 c = (j_2) composer;
        ((Number) index).intValue();
        // Like GoodsListRenderer, this passes 49 rather than 1 to m2_2.a before calling
        // renderBanners.
        int changed = m2_2.a(49);

        GoodsCardComponentsKt.renderBanners(changed, modifier, items, c);
        return Unit.INSTANCE;
    }
}
