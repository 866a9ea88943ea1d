/*
 * Issues a coupon later: invoke starts a coroutine in the handler's screenContext that runs
 * IssueCouponLambda with the stored coupon, code and toast flag.
 */
package app.tracking;

import com.meltatec.feature.ably.domain.entity.trackinglink.LandingAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IssueCouponAction implements Function0 {
    public final TrackingLinkLandingHandler viewModel;
    public final LandingAction.IssueCoupon coupon;
    public final String couponCode;
    public final boolean showToast;

    public IssueCouponAction(TrackingLinkLandingHandler viewModel, LandingAction.IssueCoupon coupon, String couponCode, boolean showToast) {
        this.viewModel = viewModel;
        this.coupon = coupon;
        this.couponCode = couponCode;
        this.showToast = showToast;
    }

    @Override
    public Object invoke() {
        TrackingLinkLandingHandler vm = viewModel;
        LandingAction.IssueCoupon c = coupon;
        String code = couponCode;
        // The launch returns immediately, so invoke does not wait for the issue to finish, and
        // calling invoke twice starts two separate coroutines.
        kotlinx.coroutines.BuildersKt.launch$default(vm.screenContext, null, null, new IssueCouponLambda(vm, c, code, showToast, null), 3, null);
        return Unit.INSTANCE;
    }
}
