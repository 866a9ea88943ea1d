/*
 * Handles closing the category notification modal. It takes the activity's view model, records a
 * close event through that view model's analytics tracker, tagged with the current screen name,
 * and then finishes the activity. invoke always returns Unit.
 */
package app.ixmerio.presentation;

import analytics3.AnalyticsContext;
import analytics3.CompositeTracker;

import app.ixmerio.category.IxmeRioCategoryViewModel;

import com.meltatec.feature.ixmerio_player.presentation.IxmeRioCategoryNotificationActivity;

import events.AnalyticsEventName;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import params.EventSourceKind;

public final class CloseCategoryNotificationAction implements Function0 {
    public final IxmeRioCategoryNotificationActivity $activity;

    public CloseCategoryNotificationAction(IxmeRioCategoryNotificationActivity ixmeRioCategoryNotificationActivity) {
        this.$activity = ixmeRioCategoryNotificationActivity;
    }

    @Override
    public final Object invoke() {
        IxmeRioCategoryNotificationActivity ixmeRioCategoryNotificationActivity = this.$activity;
        IxmeRioCategoryViewModel ixmeRioCategoryViewModel = (IxmeRioCategoryViewModel) ixmeRioCategoryNotificationActivity.viewModel.getValue();
        CompositeTracker compositeTracker = ixmeRioCategoryViewModel.analytics.tracker;
        // AnalyticsContext.current may be null. In that case the screen parameter is still put in
        // the map, with a null value, rather than left out.
        AnalyticsContext analyticsContext = AnalyticsContext.current;
        CompositeTracker.track(compositeTracker, AnalyticsEventName.CLOSE_IXMERIO_CATEGORY_NOTIFICATION_MODAL, 0, MapsKt.mapOf(EventSourceKind.ProductParamKey.SCREEN.to(analyticsContext != null ? analyticsContext.screenName : null)), null, 10);
        // The activity is finished only after the track call has returned, so the event is
        // recorded even when closing follows right away.
        ixmeRioCategoryNotificationActivity.finish();
        return Unit.INSTANCE;
    }
}
