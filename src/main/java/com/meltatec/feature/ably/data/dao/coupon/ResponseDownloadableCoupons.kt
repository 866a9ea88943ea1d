/*
 * Groups downloadable coupons, their total count and an optional member-group coupon.
 */
package com.meltatec.feature.ably.data.dao.coupon

import com.meltatec.feature.ably.domain.dto.DownloadableCoupon
import com.meltatec.feature.ably.domain.entity.coupon.MemberGroupCoupon

/**
 * memberGroupCoupon defaults to null when it is not supplied.
 */
data class ResponseDownloadableCoupons(
    val downloadableCouponTotalCount: Int,
    val memberGroupCoupon: MemberGroupCoupon? = null,
    val downloadableCoupons: List<DownloadableCoupon>,
)
