package app.cart.upsell;

import app.channel2.AnalyticsTracker;

import app.ranking.filter.RankingFilterHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Captures the filter host, callbacks, title, tracker, list state and modifier; each invocation
 * passes the same instances to RankingGoodsScreen.
 */
public final class ContentStateLambda implements Function2 {
    public final RankingFilterHost filterHost;
    public final Function0 onClose;
    public final String title;
    public final AnalyticsTracker tracker;
    public final Function0 onRefresh;
    public final y1.n0_2 listState;
    public final Function0 onScrollToTop;
    public final androidx.compose.ui.d_2 modifier;
    public final int changed;

    public ContentStateLambda(RankingFilterHost filterHost, Function0 onClose, String title, AnalyticsTracker tracker, Function0 onRefresh, y1.n0_2 listState, Function0 onScrollToTop, androidx.compose.ui.d_2 modifier, int changed) {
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
        o2.j_2 composer = (o2.j_2) composerArg;
        ((Integer) changedArg).getClass();
        // The callbacks at positions two, five and seven are all Function0, so swapping them would
        // compile unnoticed. Bit 0 is set first, so 8 becomes 9.
        RankingGoodsKt.RankingGoodsScreen(this.filterHost, this.onClose, this.title, this.tracker, this.onRefresh, this.listState, this.onScrollToTop, this.modifier, composer, o2.m2_2.a(this.changed | 1));
        return Unit.INSTANCE;
    }
}
