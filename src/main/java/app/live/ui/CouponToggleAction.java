package app.live.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import o2.n1_2;

/**
 * Toggles the filter: COUPON clears it to null; null or any other filter, such as GOODS, becomes
 * COUPON.
 */
public final class CouponToggleAction implements Function0 {
    public final n1_2 state;

    public CouponToggleAction(n1_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        FilterType couponFilter = FilterType.COUPON;
        this.state.setValue((FilterType) this.state.getValue() == couponFilter ? null : couponFilter);
        return Unit.INSTANCE;
    }
}
