package app.goods.card;

import java.util.List;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Calls renderChips again with the captured list and modifier.
 */
public final class GoodsListRenderer implements Function2 {
    public final List items;
    public final d_2 modifier;

    public GoodsListRenderer(int flags, d_2 modifier, List items) {
        this.items = items;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object index) {
        j_2 c = (j_2) composer;
        ((Number) index).intValue();
        // Unlike most renderers here, this passes 49 to m2_2.a instead of 1.
        int changed = m2_2.a(49);

        GoodsCardRenderer.renderChips(changed, modifier, items, c);
        return Unit.INSTANCE;
    }
}
