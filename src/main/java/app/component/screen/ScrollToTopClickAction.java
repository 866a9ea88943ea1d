package app.component.screen;

import app.assembly.ComponentScreenViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import analytics.AnalyticsEvent;
import tracking.EventTracking;

/**
 * Click handler that logs CLICK_SCROLL_TO_TOP through the controller's analytics logger, then runs
 * onComplete.
 */
public final class ScrollToTopClickAction implements Function0<Unit> {

    public final ComponentScreenViewModel controller;
    public final Function0 onComplete;

    public ScrollToTopClickAction(ComponentScreenViewModel componentScreenViewModel, Function0 onComplete) {
        this.controller = componentScreenViewModel;
        this.onComplete = onComplete;
    }

    @Override
    public final Unit invoke() {
        // mask 14: the remaining optional parameters take their defaults
        EventTracking.logEvent(controller.analytics.logger, AnalyticsEvent.CLICK_SCROLL_TO_TOP, 0, null, null, 14);
        // Logging runs first, so the click is recorded even if onComplete throws.
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }
}
