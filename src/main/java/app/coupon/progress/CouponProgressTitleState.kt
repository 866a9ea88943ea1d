package app.coupon.progress

import com.meltatec.feature.ably.domain.dto.cart.CouponProgressGuide

/**
 * rollFrom holds a grouped amount string; replaceCount grows per ReplaceTitle.
 */
data class CouponProgressTitleState(
    val guide: CouponProgressGuide,
    val rollFrom: String? = null,
    val replaceCount: Int = 0,
)
