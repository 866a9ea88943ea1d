/*
 * Gathers the member, cart goods sections, optional address and pricing, coupons, payment
 * sections, delivery requests and terms for one order.
 */
package com.garlatec.android.domain.entity.order

import com.garlatec.android.domain.dto.Address
import com.garlatec.android.domain.dto.Coupon
import com.garlatec.android.domain.dto.DeliveryRequest
import com.garlatec.android.domain.dto.PaymentSection
import com.garlatec.android.domain.dto.Pricing
import com.garlatec.android.domain.dto.User
import com.garlatec.android.domain.dto.cart.CartSection
import com.garlatec.android.domain.dto.order.Terms

/**
 * Only paymentNotice has a default of null, so callers may leave it out; address and pricings must
 * still be passed even when null.
 */
data class OrderInfo(
    val member: User,
    val goodsSections: List<CartSection>,
    val address: Address?,
    val coupons: List<Coupon>,
    val pricings: Pricing?,
    val paymentSection: List<PaymentSection>,
    val deliveryRequests: List<DeliveryRequest>,
    val terms: Terms,
    val paymentNotice: String? = null
)
