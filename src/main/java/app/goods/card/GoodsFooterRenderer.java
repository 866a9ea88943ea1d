/*
 * Repeats the GoodsFavorite call for one goods item. The presenter, the modifier and the original
 * changed word are stored once, and each invoke recomputes the changed value from them before
 * calling again.
 */
package app.goods.card;

import commerce.goods.GoodsItemPresenter;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Calls GoodsFavorite again for the captured presenter and modifier. Bit 0 of changedFlags is set
 * first, so 10 becomes 11.
 */
public final class GoodsFooterRenderer implements Function2 {
    public final GoodsItemPresenter state;
    public final Modifier modifier;
    public final int changedFlags;

    public GoodsFooterRenderer(GoodsItemPresenter state, Modifier modifier, int changedFlags) {
        this.state = state;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object index) {
        Composer c = (Composer) composer;
        ((Number) index).intValue();
        // OR-ing cannot clear bits, so an odd stored value such as 11 passes through unchanged
        // before normalization.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

        GoodsCardComponentsKt.GoodsFavorite(state, modifier, c, changed);
        return Unit.INSTANCE;
    }
}
