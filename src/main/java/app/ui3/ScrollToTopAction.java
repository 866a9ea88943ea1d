/*
 * Click handler that records a CLICK_SCROLL_TO_TOP event through the ContentHost view model's
 * tracker, then runs the supplied scroll callback.
 */
package app.ui3;

import analytics3.CompositeTracker;
import analytics.AnalyticsEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScrollToTopAction implements Function0 {
	public final ContentHost fragment;
	public final Function0 onScrollToTop;

	public ScrollToTopAction(ContentHost fragment, Function0 onScrollToTop) {
		this.fragment = fragment;
		this.onScrollToTop = onScrollToTop;
	}

	@Override
	public final Object invoke() {
		// Tracking comes first, so the event is recorded even if the scroll callback throws.
		CompositeTracker.track(fragment.getViewModel().analytics.tracker, AnalyticsEvent.CLICK_SCROLL_TO_TOP, 0, null, null, 14);
		onScrollToTop.invoke();
		return Unit.INSTANCE;
	}
}
