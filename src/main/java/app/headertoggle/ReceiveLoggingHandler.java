/*
 * When a view item is handed in, sends the receive-logging event of its title-toggle header to the
 * screen context's retained tracker. No event is sent if the item's payload is not a
 * TitleToggleHeader or if its loggable item has no receive logging. The handler returns Unit in
 * every case.
 */
package app.headertoggle;

import com.meltatec.util.entity.logging.Logging;

import java.util.Map;

import analytics.AnalyticsEvent;
import viewitem.ViewItem;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import screen.ScreenContext;
import analytics3.CompositeTracker;

public final class ReceiveLoggingHandler implements Function1<ViewItem<?, ?>, Unit> {
    public final ScreenContext $viewModel;

    public ReceiveLoggingHandler(ScreenContext screenContext) {
        this.$viewModel = screenContext;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ViewItem<?, ?> obj) {
        Object item = obj.getItem();
        // A null payload also fails the instanceof test and is skipped without error.
        TitleToggleHeader titleToggleHeader = item instanceof TitleToggleHeader ? (TitleToggleHeader) item : null;
        if (titleToggleHeader != null) {
            Logging receiveLogging = titleToggleHeader.getLoggableItem().getReceiveLogging();
            if (receiveLogging != null) {
                CompositeTracker compositeTracker = this.$viewModel.getRetainedState();
                AnalyticsEvent analyticsEvent = AnalyticsEvent.RECEIVE_INFO_FROM_TOGGLE_FILTER;
                Map<String, Object> analytics = receiveLogging.getAnalytics();
                // A missing analytics map is sent as an empty map, while the ablyOnlyLog is passed
                // on as it is, possibly null.
                if (analytics == null) {
                    analytics = MapsKt.emptyMap();
                }
                compositeTracker.trackEventObjectWithDefaults(analyticsEvent, 39, analytics, receiveLogging.getAblyOnlyLog());
            }
        }
        return Unit.INSTANCE;
    }
}
