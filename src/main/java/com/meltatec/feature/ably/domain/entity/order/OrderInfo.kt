/*
 * Bundles the data for placing one order into a single immutable value: the buyer, cart goods
 * sections, coupons, pricing, payment options with their benefits and notices, delivery requests
 * and terms.
 */
package com.meltatec.feature.ably.domain.entity.order

import com.meltatec.arch.user.entity.User
import com.meltatec.feature.ably.domain.dto.Address
import com.meltatec.feature.ably.domain.dto.Coupon
import com.meltatec.feature.ably.domain.dto.DeliveryRequest
import com.meltatec.feature.ably.domain.dto.Pricing
import com.meltatec.feature.ably.domain.dto.cart.CartSection
import com.garlatec.android.domain.dto.order.Terms

/**
 * As a data class, equals, hashCode and copy cover all sixteen properties; member, pricings, terms
 * and every list except paymentAblyBenefits are non-null, and the rest may be null.
 */
data class OrderInfo(
    val member: User,
    val goodsSections: List<CartSection>,
    val address: Address?,
    val memberCustomsCode: MemberCustomsCode?,
    val coupons: List<Coupon>,
    val pricings: Pricing,
    val paymentNoticeImage: PaymentNoticeImage?,
    val paymentNoticeDetail: PaymentNotice?,
    val paymentBenefitSection: Map<String, List<PaymentBenefitSection>>?,
    val paymentBenefit: String?,
    val paymentSection: List<PaymentSection>,
    val paymentAbly: PaymentAbly?,
    val paymentAblyBenefits: List<OrderAblyPayBenefit>?,
    val deliveryRequests: List<DeliveryRequest>,
    val terms: Terms,
    val paymentNotice: String?,
)
