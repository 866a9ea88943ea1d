/*
 * Handles a scroll-to-top click by logging AnalyticsEvent.CLICK_SCROLL_TO_TOP through the view
 * model's screen tracker and then running the supplied onComplete callback.
 */
package app.component.screen;

import app.assembly.ComponentScreenViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import analytics.AnalyticsEvent;

public final class ScrollToTopClickAction implements Function0<Unit> {

    public final ComponentScreenViewModel controller;
    public final Function0 onComplete;

    public ScrollToTopClickAction(ComponentScreenViewModel componentScreenViewModel, Function0 onComplete) {
        this.controller = componentScreenViewModel;
        this.onComplete = onComplete;
    }

    @Override
    public final Unit invoke() {
        // The remaining parameters take their defaults (flags 39, no params).
        controller.getScreenContext().getTracker().logEvent(AnalyticsEvent.CLICK_SCROLL_TO_TOP, 39, null, null);
        // Runs only after logEvent returns, so the click is logged before onComplete's work, and
        // an exception from logEvent keeps onComplete from running.
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }
}
