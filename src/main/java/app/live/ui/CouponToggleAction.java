/*
 * Toggles a shared MutableState between FilterType.COUPON and null: it clears COUPON when it is
 * current and sets it otherwise.
 */
package app.live.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class CouponToggleAction implements Function0 {
    public final MutableState state;

    public CouponToggleAction(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        FilterType couponFilter = FilterType.COUPON;
        // Any other current value, such as GOODS or null, becomes COUPON; a value that is not a
        // FilterType makes the cast throw.
        this.state.setValue((FilterType) this.state.getValue() == couponFilter ? null : couponFilter);
        return Unit.INSTANCE;
    }
}
