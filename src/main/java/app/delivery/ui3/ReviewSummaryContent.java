/*
 * Holds a GoodsState.SimilarGoods value, a click callback, a Modifier and a change mask. When
 * invoked with a composer, it calls SimilarGoodsSectionKt.SimilarGoodsSection with them.
 */
package app.delivery.ui3;

import app.goods.GoodsState;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ReviewSummaryContent implements Function2 {
    public final GoodsState.SimilarGoods reviewSummary;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int flags;

    public ReviewSummaryContent(GoodsState.SimilarGoods similarGoods, Function0 function0, Modifier modifier, int i) {
        this.reviewSummary = similarGoods;
        this.onClick = function0;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).getClass();
        // Bit 0 is OR-ed into the stored mask before conversion; for example, 6 becomes 7. The
        // reviewSummary field holds the SimilarGoods value.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SimilarGoodsSectionKt.SimilarGoodsSection(this.reviewSummary, this.onClick, this.modifier, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
