/*
 * Handles a search click. It first logs CLICK_SEARCH through the screen context's tracker, then
 * has the view model emit a navigation request for the search intent action. The request's map
 * asks for the keyboard to be shown, and the emit comes after tracking.
 */
package app.injection;

import analytics.AnalyticsEvent;
import app.navigation.NavigationRequest;
import analytics.Analytics;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class SearchClickHandler implements Function0<Unit> {
    public final BaseActivity $activity;


    public SearchClickHandler(BaseActivity baseActivity) {
        this.$activity = baseActivity;
    }

    @Override
    public final Unit invoke() {
        int stable = BaseActivity.$stable;
        Analytics tracker = $activity.getViewModel().getScreenContext().getTracker();
        tracker.trackEventObjectWithDefaults(AnalyticsEvent.CLICK_SEARCH, 39, null, null);
        // Only the action, a one-entry map with show_keyboard set to true, and an empty map are
        // filled in; every other slot is null or false. A new request and a new map are built for
        // each click.
        $activity.getViewModel().emit(new NavigationRequest(
                "com.meltatec.intent.action.SEARCH",
                null,
                null,
                null,
                null,
                false,
                null,
                MapsKt.mapOf(TuplesKt.to("show_keyboard", Boolean.TRUE)),
                MapsKt.emptyMap(),
                null
        ));
        return Unit.INSTANCE;
    }
}
