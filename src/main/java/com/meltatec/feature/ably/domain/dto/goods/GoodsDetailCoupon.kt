/*
 * Groups a nullable downloadable coupon, a usable-coupons flag and nullable CTA info into one
 * immutable value.
 */
package com.meltatec.feature.ably.domain.dto.goods

import com.meltatec.feature.ably.domain.dto.DownloadableCoupon
import com.meltatec.feature.ably.domain.dto.coupon.CouponCtaInfo

data class GoodsDetailCoupon(
    val coupon: DownloadableCoupon?,
    val isExistUsableCoupons: Boolean = false,
    val couponCtaInfo: CouponCtaInfo?
)
