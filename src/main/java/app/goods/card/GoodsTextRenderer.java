package app.goods.card;

import androidx.compose.ui.d_2;

import k4.n0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Calls renderPriceRow again with the captured title, subtitle, style, enabled, selected and
 * modifier.
 */
public final class GoodsTextRenderer implements Function2 {
    public final String title;
    public final String subtitle;
    public final n0_2 style;
    public final boolean enabled;
    public final boolean selected;
    public final d_2 modifier;
    public final int changedFlags;

    public GoodsTextRenderer(String title, String subtitle, n0_2 style, boolean enabled, boolean selected, d_2 modifier, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.style = style;
        this.enabled = enabled;
        this.selected = selected;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object index) {
        j_2 c = (j_2) composer;
        ((Number) index).intValue();
        // Bit 0 of the stored flags is set before conversion, so 2 becomes 3 and an odd value is
        // unchanged.
        int changed = m2_2.a(changedFlags | 1);

        GoodsCardRenderer.renderPriceRow(title, subtitle, style, enabled, selected, modifier, c, changed);
        return Unit.INSTANCE;
    }
}
