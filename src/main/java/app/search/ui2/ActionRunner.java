/*
 * Runs one of two UI actions chosen by the action code. Code 0 logs a scroll-to-top click through
 * the search view model's tracker and then scrolls to the top through the SearchActivity's scroll
 * controller. Any other code calls the optional callback of a CallbackHolder.
 */
package app.search.ui2;

import android.view.KeyEvent;

import com.garlatec.android.ui.activity.search.SearchActivity;

import analytics.AnalyticsEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import scroll.ScrollController;

import tracking.EventSender;

import widget.CallbackHolder;

public final class ActionRunner implements Function0 {
    public final int action;
    public final KeyEvent.Callback target;

    public ActionRunner(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        KeyEvent.Callback this_ = this.target;
        // The target must match the action: 0 needs a SearchActivity and anything else needs a
        // CallbackHolder, otherwise the cast throws ClassCastException.
        switch (action) {
            case 0:
                SearchActivity this_2 = (SearchActivity) this_;
                EventSender.send$default(this_2.getSearchViewModel().eventLogger.tracker, AnalyticsEvent.CLICK_SCROLL_TO_TOP, 0, null, null, 14);
                ((ScrollController) this_2.scrollController.getValue()).scrollToTop();
                return Unit.INSTANCE;
            default:
                Function0 callback = ((CallbackHolder) this_).callback;
                // A missing callback makes the action a no-op.
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
