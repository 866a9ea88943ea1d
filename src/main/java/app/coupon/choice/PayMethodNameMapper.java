package app.coupon.choice;

import com.meltatec.feature.ably.domain.dto.CouponPayMethod;

import kotlin.jvm.functions.Function1;

/**
 * Adapter used as a Kotlin lambda that maps a pay method to its name.
 */
public final class PayMethodNameMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException for anything but a CouponPayMethod.
        CouponPayMethod couponPayMethod = (CouponPayMethod) obj;
        return couponPayMethod.getName();
    }
}
