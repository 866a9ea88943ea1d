/*
 * Sealed set of coupon progress actions. They can show or replace a title from a guide, roll a
 * number or fill from one value to another, slide up, or hold.
 */
package app.coupon.progress2

import com.meltatec.feature.ably.domain.dto.cart.CouponProgressGuide

sealed interface CouponProgressAction {
    data class ShowTitle(val guide: CouponProgressGuide) : CouponProgressAction

    data class RollNumber(val from: Int, val to: Int) : CouponProgressAction

    data class Fill(val from: Int, val to: Int, val shine: Boolean) : CouponProgressAction

    data object SlideUp : CouponProgressAction

    data class ReplaceTitle(val guide: CouponProgressGuide) : CouponProgressAction

    /**
     * Holds for 2,000 ms unless another value is given.
     */
    data class Hold(val millis: Long = 2_000L) : CouponProgressAction
}
