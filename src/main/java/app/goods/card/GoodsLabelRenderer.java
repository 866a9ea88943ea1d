package app.goods.card;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Calls renderLabel again with the captured texts and enabled flag. changed is the first argument
 * and enabled comes last, after the composer.
 */
public final class GoodsLabelRenderer implements Function2 {
    public final String primaryText;
    public final String secondaryText;
    public final boolean enabled;
    public final d_2 modifier;

    public GoodsLabelRenderer(int flags, d_2 modifier, String primaryText, String secondaryText, boolean enabled) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object index) {
        j_2 c = (j_2) composer;
        ((Number) index).intValue();
        int changed = m2_2.a(1);

        GoodsCardComponentsKt.renderLabel(changed, modifier, primaryText, secondaryText, c, enabled);
        return Unit.INSTANCE;
    }
}
