package app.goods.card;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;
import w2.b_2;

public final class GoodsSlotRenderer implements Function2 {
    public final Function2 content;
    public final d_2 modifier;
    public final b_2 scope;

    public GoodsSlotRenderer(Function2 content, d_2 modifier, b_2 scope, int flags) {
        this.content = content;
        this.modifier = modifier;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object index) {
        j_2 c = (j_2) composer;
        ((Number) index).intValue();
        // This passes the constant 385 rather than 1, so renderCardSlot gets a different changed
        // value from most renderers here.
        int changed = m2_2.a(385);

        GoodsCardRenderer.renderCardSlot(content, modifier, scope, c, changed);
        return Unit.INSTANCE;
    }
}
