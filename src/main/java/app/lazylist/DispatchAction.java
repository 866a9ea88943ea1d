/*
 * Runs one of two actions chosen by kind. Kind 0 casts the target to AnalyticsTracker, calls track
 * and returns Unit. Any other kind casts it to WebViewSwipeFrameLayout and returns the static
 * dispatchRenderProcessGone result. A mismatched target throws ClassCastException.
 */
package app.lazylist;

import com.garlatec.android.react.RNAblyWebViewManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.channel2.AnalyticsTracker;

import app.reactnative.bridge.WebViewSwipeFrameLayout;

public final class DispatchAction implements Function0 {

    public final Object target;

    public final int kind;

    public DispatchAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((AnalyticsTracker) target).track();
                return Unit.INSTANCE;
            default:
                return RNAblyWebViewManager.dispatchRenderProcessGone(
                        (WebViewSwipeFrameLayout) target);
        }
    }
}
