/*
 * Repeats renderGoodsImage for one presenter, with the enabled flag and the one-argument click
 * callback captured at construction.
 */
package app.goods.card;

import commerce.goods.GoodsItemPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class GoodsStateRenderer implements Function2 {
    public final GoodsItemPresenter state;
    public final boolean enabled;
    public final Function1 onClick;

    public GoodsStateRenderer(GoodsItemPresenter state, boolean enabled, Function1 onClick, int flags) {
        this.state = state;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        ((Number) flags).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);

        // No modifier is captured or passed. The call takes the three captured values, then the
        // Composer and a changed word that is always derived from 1.
        GoodsCardRenderer.renderGoodsImage(state, enabled, onClick, c, changed);
        return Unit.INSTANCE;
    }
}
