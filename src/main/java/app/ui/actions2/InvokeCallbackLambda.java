/*
 * Wraps a MoreItem as a no-argument Kotlin function; each invocation calls onMoreClick on the
 * captured item and returns Unit.
 */
package app.ui.actions2;

import app.coupon.state2.MoreItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeCallbackLambda implements Function0 {
    public final MoreItem callback;

    public InvokeCallbackLambda(MoreItem callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.callback.onMoreClick();
        return Unit.INSTANCE;
    }
}
