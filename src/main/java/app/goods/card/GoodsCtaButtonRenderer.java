/*
 * Replays renderCtaButton for a captured CTA button model, click callback and modifier whenever
 * invoke is handed a Composer. The changed word is always derived from the constant 1, so no
 * caller-supplied flags reach the button.
 */
package app.goods.card;

import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoCtaButton;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class GoodsCtaButtonRenderer implements Function2 {
    public final SelreNoCtaButton ctaButton;
    public final Function0 onClick;
    public final Modifier modifier;

    public GoodsCtaButtonRenderer(SelreNoCtaButton ctaButton, Function0 onClick, Modifier modifier, int flags) {
        this.ctaButton = ctaButton;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object index) {
        Composer c = (Composer) composer;
        ((Number) index).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);

        // The trailing 0 is a literal forwarded as the last int argument. The Composer and the
        // changed word sit between it and the captured values.
        GoodsCardRenderer.renderCtaButton(ctaButton, onClick, modifier, c, changed, 0);
        return Unit.INSTANCE;
    }
}
