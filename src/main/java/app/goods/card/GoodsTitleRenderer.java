/*
 * Repeats DittoTextChip.renderText for a captured title string, text meta and modifier whenever
 * invoke receives a Composer.
 */
package app.goods.card;

import com.meltatec.feature.commerce.domain.entity.goods.render.DittoTextMeta;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class GoodsTitleRenderer implements Function2 {
    public final String title;
    public final DittoTextMeta dittoMeta;
    public final Modifier modifier;

    public GoodsTitleRenderer(String title, DittoTextMeta dittoMeta, Modifier modifier, int flags) {
        this.title = title;
        this.dittoMeta = dittoMeta;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        ((Number) flags).intValue();
        // A constant 1 is normalized, so the changed word is identical on every invoke.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);

        // The arguments are the title, the meta and the modifier in constructor order, then the
        // Composer, the changed word and a literal 0.
        DittoTextChip.renderText(title, dittoMeta, modifier, c, changed, 0);

        return Unit.INSTANCE;
    }
}
