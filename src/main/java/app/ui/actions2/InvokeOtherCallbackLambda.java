/*
 * Typed as Function0 of Unit, so callers get Unit back without a cast; each invocation forwards to
 * the captured MoreItem's onMoreClick.
 */
package app.ui.actions2;

import app.coupon.state2.MoreItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeOtherCallbackLambda implements Function0<Unit> {
    public final MoreItem callback;

    public InvokeOtherCallbackLambda(MoreItem callback) {
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        this.callback.onMoreClick();
        return Unit.INSTANCE;
    }
}
