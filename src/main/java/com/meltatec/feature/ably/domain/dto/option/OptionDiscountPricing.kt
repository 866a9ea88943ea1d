/*
 * Pairs a nullable list of LoggableItem-wrapped coupons with a nullable discount amount.
 */
package com.meltatec.feature.ably.domain.dto.option

import com.meltatec.util.entity.logging.LoggableItem

data class OptionDiscountPricing(
    val couponList: List<LoggableItem<OptionCouponInfo>>?,
    val discountAmount: Long?,
)
