/*
 * Checkout request body holding the chosen goods options, an order type, a nullable coupon sno
 * list and a benefit flag.
 */
package com.meltatec.feature.ably.data.dao.order

import com.meltatec.feature.ably.domain.dto.option.CheckoutOption

data class RequestPostProductCheckout(
    val goodsOptions: List<CheckoutOption>,
    val orderType: Int,
    val couponSnos: List<Long>?,
    val fromAblypayBenefit: Boolean,
)
