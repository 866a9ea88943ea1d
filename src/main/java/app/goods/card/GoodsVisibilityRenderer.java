package app.goods.card;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Calls renderAdIcon again with the captured visible flag and modifier, always with the changed
 * value from m2_2.a(1).
 */
public final class GoodsVisibilityRenderer implements Function2 {
    public final boolean visible;
    public final d_2 modifier;

    public GoodsVisibilityRenderer(boolean visible, d_2 modifier, int flags) {
        this.visible = visible;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object flags) {
        j_2 c = (j_2) composer;
        ((Number) flags).intValue();
        int changed = m2_2.a(1);

        GoodsCardRenderer.renderAdIcon(visible, modifier, c, changed);
        return Unit.INSTANCE;
    }
}
