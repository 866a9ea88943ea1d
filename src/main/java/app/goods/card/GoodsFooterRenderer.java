package app.goods.card;

import commerce.goods.GoodsItemPresenter;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Calls renderFooter again for the captured presenter and modifier. Bit 0 of changedFlags is set
 * first, so 10 becomes 11.
 */
public final class GoodsFooterRenderer implements Function2 {
    public final GoodsItemPresenter state;
    public final d_2 modifier;
    public final int changedFlags;

    public GoodsFooterRenderer(GoodsItemPresenter state, d_2 modifier, int changedFlags) {
        this.state = state;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object index) {
        j_2 c = (j_2) composer;
        ((Number) index).intValue();
        int changed = m2_2.a(changedFlags | 1);

        GoodsCardComponentsKt.renderFooter(state, modifier, c, changed);
        return Unit.INSTANCE;
    }
}
