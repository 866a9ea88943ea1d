/*
 * Sends a tracking call with no key-value pairs: each invocation builds an empty Pair array,
 * passes it to track and returns Unit.
 */
package app.lazylist;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.channel2.AnalyticsTracker;

public final class EmptyArgsInvoker implements Function0 {

    public final AnalyticsTracker viewModel;

    public EmptyArgsInvoker(AnalyticsTracker analyticsTracker) {
        this.viewModel = analyticsTracker;
    }

    @Override
    public final Object invoke() {
        Pair[] pairs = new Pair[0];
        viewModel.track(pairs);
        return Unit.INSTANCE;
    }
}
