package app.coupon.progress

import com.meltatec.feature.ably.domain.dto.cart.CouponProgressGuide

/**
 * rollFrom holds a grouped amount string; replaceCount grows per ReplaceTitle.
 */
data class CouponProgressTitleState(
    val guide: CouponProgressGuide,
    val rollFrom: String? = null,
    val replaceCount: Int = 0,
) {
    // The title fades to a new one only on a ReplaceTitle, not on each roll or fill.
    val contentKey: Int get() = replaceCount
}
