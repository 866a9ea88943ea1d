package app.injection;

import analytics.AnalyticsEvent;
import app.navigation.NavigationRequest;
import analytics3.CompositeTracker;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

/**
 * Records CLICK_SEARCH, then asks the view model to navigate to the search action.
 */
public final class SearchClickHandler implements Function0 {
    public final BaseActivity $activity;


    public SearchClickHandler(BaseActivity baseActivity) {
        this.$activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        int stable = BaseActivity.$stable;
        CompositeTracker tracker = $activity.getViewModel().analytics.tracker;
        CompositeTracker.trackEventObjectWithDefaults(tracker, AnalyticsEvent.CLICK_SEARCH, 0, null, null, 14);
        // show_keyboard set to true is the only extra. The remaining optional fields are left
        // null.
        $activity.getViewModel().navigate(new NavigationRequest(
                "com.meltatec.intent.action.SEARCH",
                null,
                null,
                null,
                null,
                false,
                null,
                MapsKt.mapOf(TuplesKt.to("show_keyboard", Boolean.TRUE)),
                null,
                null,
                894
        ));
        return Unit.INSTANCE;
    }
}
