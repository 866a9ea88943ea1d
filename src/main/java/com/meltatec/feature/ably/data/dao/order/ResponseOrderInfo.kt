/*
 * Holds the order-information response and turns it into an OrderInfo entity through toEntity.
 * Fields that already use domain or user types are passed through unchanged. Fields typed as
 * Response classes are each converted by their own toEntity. A null nested response stays null
 * instead of becoming an empty value.
 */
package com.meltatec.feature.ably.data.dao.order

import com.meltatec.arch.user.entity.User
import com.meltatec.feature.ably.domain.dto.Address
import com.meltatec.feature.ably.domain.dto.Coupon
import com.meltatec.feature.ably.domain.dto.DeliveryRequest
import com.meltatec.feature.ably.domain.dto.Pricing
import com.meltatec.feature.ably.domain.dto.cart.CartSection
import com.garlatec.android.domain.dto.order.Terms
import com.meltatec.feature.ably.domain.entity.order.OrderInfo

data class ResponseOrderInfo(
    val member: User,
    val goodsSections: List<CartSection>,
    val address: Address?,
    val memberCustomsCode: ResponseMemberCustomsCode?,
    val coupons: List<Coupon>,
    val pricings: Pricing,
    val paymentNoticeImage: ResponsePaymentNoticeImage?,
    val paymentNoticeDetail: ResponsePaymentNotice?,
    val paymentBenefitSection: List<ResponseOrderPaymentBenefitSection>?,
    val paymentBenefit: String?,
    val paymentSection: List<ResponsePaymentSection>,
    val paymentAbly: ResponsePaymentAbly?,
    val paymentAblyBenefits: List<ResponseAblyPayBenefit>?,
    val deliveryRequests: List<DeliveryRequest>,
    val terms: Terms,
    val paymentNotice: String?,
) {
    /**
     * Nullable fields use safe calls, so a missing section stays null in the entity. A present but
     * empty list maps to an empty list.
     */
    fun toEntity(): OrderInfo {
        // The benefit sections become a map keyed by each section's value, holding that section's
        // converted benefits. If two sections share a value, associate keeps only the last one.
        // For example, sections "A", "B", "A" give two keys, and the second "A" replaces the
        // first.
        return OrderInfo(
            member = member,
            goodsSections = goodsSections,
            address = address,
            memberCustomsCode = memberCustomsCode?.toEntity(),
            coupons = coupons,
            pricings = pricings,
            paymentNoticeImage = paymentNoticeImage?.toEntity(),
            paymentNoticeDetail = paymentNoticeDetail?.toEntity(),
            paymentBenefitSection = paymentBenefitSection?.associate { it.value to it.benefits.map { it.toEntity() } },
            paymentBenefit = paymentBenefit,
            paymentSection = paymentSection.map { it.toEntity() },
            paymentAbly = paymentAbly?.toEntity(),
            paymentAblyBenefits = paymentAblyBenefits?.map { it.toEntity() },
            deliveryRequests = deliveryRequests,
            terms = terms,
            paymentNotice = paymentNotice,
        )
    }
}
