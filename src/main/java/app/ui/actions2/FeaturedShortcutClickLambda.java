/*
 * Handles a click on one entry of a featured shortcut list. It looks up the item at the clicked
 * index, logs a click event, and then asks the item's screen context to navigate to the shortcut's
 * deeplink.
 */
package app.ui.actions2;

import com.meltatec.util.entity.logging.ParameterKt;

import java.util.List;

import analytics3.CompositeTracker;
import app.coupon.state2.FeaturedShortCutItem;
import app.navigation.NavigationRequest;
import screen.ScreenContext;
import analytics.AnalyticsEvent;
import analytics.AnalyticsParam;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class FeaturedShortcutClickLambda implements Function1 {
    public final List items;

    public FeaturedShortcutClickLambda(List items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object p1) {
        // p1 must be a non-null Integer within the list's bounds; otherwise the cast, unboxing or
        // get throws before anything is logged.
        int index = ((Integer) p1).intValue();
        FeaturedShortCutItem item = (FeaturedShortCutItem) items.get(index);
        ScreenContext screenContext = item.screenContext;
        CompositeTracker tracker = screenContext.retainedState;
        // The logged parameters are the shortcut's name merged, through ParameterKt.plus, with the
        // item's own analytics map.
        CompositeTracker.trackEventObjectWithDefaults(tracker,
                AnalyticsEvent.CLICK_TWO_COL_FEATURED_SHORTCUT_LIST, 0,
                ParameterKt.plus(
                        MapsKt.mapOf(AnalyticsParam.NAME.toPair(item.featuredShortCut.getName())),
                        item.logging.getAnalytics()),
                item.logging.getAblyOnlyLog(),
                2);
        screenContext.emit(
                NavigationRequest.DeeplinkFactory.create(item.featuredShortCut.getDeeplink(),
                        null, null, 14));
        return Unit.INSTANCE;
    }
}
