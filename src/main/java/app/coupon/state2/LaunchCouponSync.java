/*
 * Starts a coroutine in the view model's scope that runs RemoveTimesaleGoods for the captured
 * coupon id and promotion number. invoke returns Unit at once and does not wait for that work to
 * finish.
 */
package app.coupon.state2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchCouponSync implements Function0<Unit> {
    public final CouponViewModel $this_launchCouponSync;
    public final long $couponId;
    public final long $promotionNo;

    public LaunchCouponSync(CouponViewModel couponViewModel, long couponId, long promotionNo) {
        this.$this_launchCouponSync = couponViewModel;
        this.$couponId = couponId;
        this.$promotionNo = promotionNo;
    }

    @Override
    public final Unit invoke() {
        CouponViewModel couponViewModel = this.$this_launchCouponSync;
        // No extra context is added and the default start mode is used, so the scope's own
        // dispatcher and job apply. A fresh RemoveTimesaleGoods is built inside the coroutine on
        // every launch.
        BuildersKt.launch(couponViewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RemoveTimesaleGoods(couponViewModel, this.$couponId, this.$promotionNo).invoke(continuation));
        return Unit.INSTANCE;
    }
}
