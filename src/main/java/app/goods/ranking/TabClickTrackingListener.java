/*
 * Click handler for one upper tab, bound to its position at construction, that sends a click event
 * with screen and label parameters to the page's tracker.
 */
package app.goods.ranking;

import android.view.View;

import com.garlatec.android.ui.fragment.ranking.RankingTabFragment;

import analytics3.CompositeTracker;

import java.util.List;

import kotlin.collections.MapsKt;
import kotlin.reflect.KProperty;

import analytics.AnalyticsEvent;
import analytics.AnalyticsParam;
import analytics.AnalyticsScreen;

public final class TabClickTrackingListener implements View.OnClickListener {
    public final RankingTabFragment fragment;
    public final int position;
    public TabClickTrackingListener(RankingTabFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    // Tracks the upper tab click with the tab's screen name and its title as label.
    public final void onClick(View view) {
        RankingTabFragment tabFragment = this.fragment;
        CompositeTracker tracker = tabFragment.getPageViewModel().getScreenContext().getRetainedState();
        AnalyticsEvent event = AnalyticsEvent.CLICK_UPPER_TAB;
        AnalyticsParam.ProductParamKey key = AnalyticsParam.ProductParamKey.SCREEN;
        int filterCase = 47;
        String screenName;
        // Position 0 reports the screen as GOODS_RANKING and every other position as
        // MARKET_RANKING, so position 1 gives MARKET_RANKING.
        if (position == 0) {
            AnalyticsScreen screenKind = AnalyticsScreen.MARKET_RANKING;
            screenName = "GOODS_RANKING";
        } else {
            AnalyticsScreen screenKind = AnalyticsScreen.MARKET_RANKING;
            screenName = "MARKET_RANKING";
        }

        // The label is the entry at this position in the fragment's goods tab list, so the
        // position must be a valid index or get throws; the map holds exactly the screen and label
        // pairs.
        tracker.trackEventObjectWithDefaults(event, filterCase, MapsKt.mapOf(key.pairWith(screenName), AnalyticsParam.LABEL.toPair(tabFragment.getGoodsTabList().get(position))), null);
    }
}
