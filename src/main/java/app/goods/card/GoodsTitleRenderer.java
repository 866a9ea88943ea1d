package app.goods.card;

import com.meltatec.feature.commerce.domain.entity.goods.render.DittoTextMeta;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Renders the title again through DittoTextChip.renderText with the captured title, meta and
 * modifier. The changed value always comes from the constant 1.
 */
public final class GoodsTitleRenderer implements Function2 {
    public final String title;
    public final DittoTextMeta dittoMeta;
    public final d_2 modifier;

    public GoodsTitleRenderer(String title, DittoTextMeta dittoMeta, d_2 modifier, int flags) {
        this.title = title;
        this.dittoMeta = dittoMeta;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object flags) {
        j_2 c = (j_2) composer;
        ((Number) flags).intValue();
        int changed = m2_2.a(1);

        DittoTextChip.renderText(title, dittoMeta, modifier, c, changed);

        return Unit.INSTANCE;
    }
}
