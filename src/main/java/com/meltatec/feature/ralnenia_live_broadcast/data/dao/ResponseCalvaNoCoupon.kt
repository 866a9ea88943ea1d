/*
 * Describes one coupon from a server response, with its discount, issue and use periods, and
 * limits; only sno, name, discountType and startedAt are non-null.
 */
package com.meltatec.feature.ralnenia_live_broadcast.data.dao

import androidx.annotation.Keep

import com.meltatec.feature.ably.domain.dto.CouponDiscountType

import com.meltatec.arch.network.RuntimeKeep

import java.util.Date

@RuntimeKeep
@Keep
data class ResponseCalvaNoCoupon(
    val sno: Long,
    val name: String,
    val discountType: CouponDiscountType,
    val discountPrice: Long?,
    val discountPercent: Int?,
    val priceDiscountCondition: String?,
    val issueStartedAt: Date?,
    val issueEndedAt: Date?,
    val startedAt: Date,
    val finishedAt: Date?,
    val issueLimitCount: Long?,
    val useLimitCount: Long?,
    val sellersPromotionRate: Double?,
)
