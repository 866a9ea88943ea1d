/*
 * Replays renderGoodsContent for one card. The render data, card size, enabled and selected flags,
 * click callback and modifier captured at construction are passed with the Composer on each
 * invoke.
 */
package app.goods.card;

import com.meltatec.feature.commerce.domain.entity.goods.GoodsCardSize;
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoData;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class GoodsCardRenderer2 implements Function2 {
    public final SelreNoData renderData;
    public final GoodsCardSize cardSize;
    public final boolean enabled;
    public final boolean selected;
    public final Function1 onClick;
    public final Modifier modifier;

    public GoodsCardRenderer2(SelreNoData renderData, GoodsCardSize cardSize, boolean enabled, boolean selected, Function1 onClick, Modifier modifier, int flags) {
        this.renderData = renderData;
        this.cardSize = cardSize;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        ((Number) flags).intValue();
        // The changed word comes from a fixed 1 rather than from a captured value, so it is the
        // same on every invoke.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);

        // The Composer and the two ints follow the six captured values, and the trailing 0 is a
        // literal that comes from no field.
        GoodsCardRenderer.renderGoodsContent(renderData, cardSize, enabled, selected, onClick, modifier, c, changed, 0);
        return Unit.INSTANCE;
    }
}
