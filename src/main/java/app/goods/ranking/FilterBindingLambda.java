/*
 * Recomposition callback that redraws a GoodsRankingFragment's content with the composer it
 * receives; the second argument must be a Number or the cast throws.
 */
package app.goods.ranking;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class FilterBindingLambda implements Function2 {
    public final GoodsRankingFragment fragment;

    public FilterBindingLambda(GoodsRankingFragment fragment, int c) {
        this.fragment = fragment;
    }

    public final Object invoke(Object composer, Object force) {
        ((Number) force).intValue();
        // The flags always come from the constant 1, whatever force holds.
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        this.fragment.renderContent(a, (Composer) composer);
        return Unit.INSTANCE;
    }
}
