package app.coupon.state2;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that starts a RemoveTimesaleGoods coroutine in the view model's scope for one coupon
 * and promotion pair.
 */
public final class LaunchCouponSync implements Function0 {
    public final CouponViewModel $this_launchCouponSync;
    public final long $couponId;
    public final long $promotionNo;

    public LaunchCouponSync(CouponViewModel couponViewModel, long couponId, long promotionNo) {
        this.$this_launchCouponSync = couponViewModel;
        this.$couponId = couponId;
        this.$promotionNo = promotionNo;
    }

    @Override
    public final Object invoke() {
        CouponViewModel couponViewModel = this.$this_launchCouponSync;
        // Returns without waiting, and every invoke launches a separate coroutine.
        kotlinx.coroutines.BuildersKt.launch$default(couponViewModel.scope, null, null, new RemoveTimesaleGoods(couponViewModel, this.$couponId, this.$promotionNo, null), 3, null);
        return Unit.INSTANCE;
    }
}
