/*
 * Stores the inputs and the changed word of one renderPrice call so the call can be made again
 * with a Composer. Each invoke derives a fresh changed value from the stored word.
 */
package app.goods.card;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Calls renderPrice again with the captured title, subtitle, style, enabled, selected and
 * modifier.
 */
public final class GoodsTextRenderer implements Function2 {
    public final String title;
    public final String subtitle;
    public final TextStyle style;
    public final boolean enabled;
    public final boolean selected;
    public final Modifier modifier;
    public final int changedFlags;

    public GoodsTextRenderer(String title, String subtitle, TextStyle style, boolean enabled, boolean selected, Modifier modifier, int changedFlags) {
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
        Composer c = (Composer) composer;
        ((Number) index).intValue();
        // Bit 0 is added before normalization, so a stored 6 becomes 7 and a stored 7 stays 7. The
        // changedFlags field itself is left untouched.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

        // The trailing 0 is a literal and is not derived from changedFlags or from any other
        // field.
        GoodsCardRenderer.renderPrice(title, subtitle, style, enabled, selected, modifier, c, changed, 0);
        return Unit.INSTANCE;
    }
}
