/*
 * Holds one coupon's discount amount or rate, issue window, limit counts, validity dates and
 * promotion rate as an immutable value.
 */
package app.coupon2

import com.meltatec.feature.ably.domain.dto.CouponDiscountType as CouponDiscountType2
import java.util.Date

/**
 * Only startedAt is a required date; the finish, issue window, limits and discount values may all
 * be null.
 */
data class CalvaNoCoupon(
    val sno: Long,
    val name: String,
    val discountType: CouponDiscountType2,
    // 쿠폰 할인 금액
    val discountPrice: Long?,
    // 쿠폰 할인율
    val discountPercent: Int?,
    val priceDiscountCondition: String?,
    // 쿠폰발급 시작일
    val issueStartedAt: Date?,
    // 쿠폰발급 종료일
    val issueEndedAt: Date?,
    val issueLimitCount: Long?,
    val useLimitCount: Long?,
    val startedAt: Date,
    val finishedAt: Date?,
    val sellersPromotionRate: Double?
)
