/*
 * Function1 that returns a CouponPayMethod's name as a CharSequence; a null argument throws
 * NullPointerException at getName.
 */
package app.coupon.choice;

import com.meltatec.feature.ably.domain.dto.CouponPayMethod;

import kotlin.jvm.functions.Function1;

public final class PayMethodNameMapper implements Function1<CouponPayMethod, CharSequence> {
    @Override
    public final CharSequence invoke(CouponPayMethod couponPayMethod) {
        return couponPayMethod.getName();
    }
}
