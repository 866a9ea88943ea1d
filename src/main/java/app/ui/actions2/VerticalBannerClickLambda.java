/*
 * Handles a click on a vertical banner. It logs a click event with the item's analytics data, then
 * emits to the item's screen context a navigation request built from the banner's deeplink.
 */
package app.ui.actions2;

import analytics3.CompositeTracker;
import app.coupon.state2.VerticalBannerItem;
import app.navigation.NavigationRequest;
import screen.ScreenContext;
import analytics.AnalyticsEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VerticalBannerClickLambda implements Function0 {
    public final VerticalBannerItem banner;

    public VerticalBannerClickLambda(VerticalBannerItem banner) {
        this.banner = banner;
    }

    @Override
    public final Object invoke() {
        VerticalBannerItem item = this.banner;
        ScreenContext screenContext = item.screenContext;
        CompositeTracker tracker = screenContext.retainedState;
        // Only the item's own analytics map and extra log are passed here; no name parameter is
        // added.
        CompositeTracker.trackEventObjectWithDefaults(tracker,
                AnalyticsEvent.CLICK_VERTICAL_BANNER_LIST, 0,
                item.logging.getAnalytics(),
                item.logging.getAblyOnlyLog(),
                2);
        screenContext.emit(
                NavigationRequest.DeeplinkFactory.create(item.banner.getDeeplink(), null, null));
        return Unit.INSTANCE;
    }
}
