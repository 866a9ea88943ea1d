/*
 * Issues a coupon pack later: invoke hands the stored pack and code, together with the handler, to
 * a fresh IssueCouponPackLambda started in the handler's screenContext, then returns. Unlike
 * IssueCouponAction, this action carries no toast flag.
 */
package app.tracking;

import com.meltatec.feature.ably.domain.entity.trackinglink.LandingAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IssueCouponPackAction implements Function0 {
    public final TrackingLinkLandingHandler viewModel;
    public final LandingAction.IssueCouponPack couponPack;
    public final String couponCode;

    public IssueCouponPackAction(TrackingLinkLandingHandler viewModel, LandingAction.IssueCouponPack couponPack, String couponCode) {
        this.viewModel = viewModel;
        this.couponPack = couponPack;
        this.couponCode = couponCode;
    }

    @Override
    public Object invoke() {
        TrackingLinkLandingHandler vm = viewModel;
        LandingAction.IssueCouponPack pack = couponPack;
        // Each invoke builds a new IssueCouponPackLambda and passes it to kotlinx.coroutines.BuildersKt.c on the
        // handler's screenContext.
        kotlinx.coroutines.BuildersKt.launch$default(vm.screenContext, null, null, new IssueCouponPackLambda(vm, pack, couponCode, null), 3, null);
        // Unit is returned without waiting for the launched coroutine, so invoke reports nothing
        // about whether issuing succeeded.
        return Unit.INSTANCE;
    }
}
