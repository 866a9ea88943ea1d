package app.goods.card;

import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoCtaButton;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Calls renderCtaButton again with the captured button data, click callback and modifier, always
 * using the changed value derived from the constant 1.
 */
public final class GoodsCtaButtonRenderer implements Function2 {
    public final SelreNoCtaButton ctaButton;
    public final Function0 onClick;
    public final d_2 modifier;

    public GoodsCtaButtonRenderer(SelreNoCtaButton ctaButton, Function0 onClick, d_2 modifier, int flags) {
        this.ctaButton = ctaButton;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object index) {
        j_2 c = (j_2) composer;
        ((Number) index).intValue();
        int changed = m2_2.a(1);

        GoodsCardRenderer.renderCtaButton(ctaButton, onClick, modifier, c, changed);
        return Unit.INSTANCE;
    }
}
