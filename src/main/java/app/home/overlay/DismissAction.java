/*
 * Closes an optional cart tooltip item and then runs a callback, in that order, each time it is
 * invoked.
 */
package app.home.overlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.coupon.state2.CartTooltipItem;

public final class DismissAction implements Function0 {

    public final CartTooltipItem cartTooltipItem;

    public final Function0 callback;

    public DismissAction(CartTooltipItem cartTooltipItem, Function0 callback) {
        this.cartTooltipItem = cartTooltipItem;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CartTooltipItem cartTooltipItem = this.cartTooltipItem;
        // A null tooltip item skips onClose, but the callback still runs; the callback itself must
        // be non-null.
        if (cartTooltipItem != null) {
            cartTooltipItem.onClose();
        }
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
