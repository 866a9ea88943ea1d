/*
 * Calls RankingGoodsKt.RankingGoodsScreen with the filter host, callbacks, title, tracker, list
 * state and modifier fixed at construction, plus a stored change word. Each invoke takes the
 * Composer from its first argument and only checks that the second is a non-null Integer, so the
 * flags passed on come from the stored changed value alone.
 */
package app.cart.upsell;

import app.channel2.AnalyticsTracker;

import app.ranking.filter.RankingFilterHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentStateLambda implements Function2 {
    public final RankingFilterHost filterHost;
    public final Function0 onClose;
    public final String title;
    public final AnalyticsTracker tracker;
    public final Function0 onRefresh;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final Function0 onScrollToTop;
    public final Modifier modifier;
    /**
     * The change word from the enclosing call, the only input to the flags given to
     * RankingGoodsScreen.
     */
    public final int changed;

    public ContentStateLambda(RankingFilterHost filterHost, Function0 onClose, String title, AnalyticsTracker tracker, Function0 onRefresh, androidx.compose.foundation.lazy.LazyListState listState, Function0 onScrollToTop, Modifier modifier, int changed) {
        this.filterHost = filterHost;
        this.onClose = onClose;
        this.title = title;
        this.tracker = tracker;
        this.onRefresh = onRefresh;
        this.listState = listState;
        this.onScrollToTop = onScrollToTop;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Argument order must match RankingGoodsScreen's parameters, and several share the type
        // Function0, so a swap still compiles. changed | 1 turns a stored 0 into 1.
        RankingGoodsKt.RankingGoodsScreen(this.filterHost, this.onClose, this.title, this.tracker, this.onRefresh, this.listState, this.onScrollToTop, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
