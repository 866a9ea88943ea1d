package app.goods.card;

import java.util.List;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Calls renderEmblems again with the captured list and modifier, using the constant 1. changed
 * comes first and the composer comes last.
 */
public final class GoodsItemsRenderer implements Function2 {
    public final List items;
    public final d_2 modifier;

    public GoodsItemsRenderer(int flags, d_2 modifier, List items) {
        this.items = items;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object index) {
        j_2 c = (j_2) composer;
        ((Number) index).intValue();
        int changed = m2_2.a(1);

        GoodsCardRenderer.renderEmblems(changed, modifier, items, c);
        return Unit.INSTANCE;
    }
}
