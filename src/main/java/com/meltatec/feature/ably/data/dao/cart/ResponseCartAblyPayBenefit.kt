/*
 * Holds a cart's pay-benefit data and maps it to the domain AblyPayBenefit, passing the flags,
 * deeplink and image URLs through unchanged. toEntity searches the benefits list once per type and
 * passes each match as its own positional argument, so at most one benefit of each type reaches
 * the entity.
 */
package com.meltatec.feature.ably.data.dao.cart

import com.meltatec.feature.ably.data.dao.order.ResponseAblyPayBenefit
import com.meltatec.feature.ably.domain.dto.cart.AblyPayBenefit
import com.meltatec.feature.ably.domain.entity.order.OrderAblyPayBenefitType

data class ResponseCartAblyPayBenefit(
    val isRegistered: Boolean,
    val isRegisteredAccount: Boolean,
    val deeplink: String,
    val unRegisteredImageUrl: String,
    val registeredImageUrl: String,
    val bottomImageUrl: String,
    val benefits: List<ResponseAblyPayBenefit>?
) {

    fun toEntity() = AblyPayBenefit(
        isRegistered = isRegistered,
        isRegisteredAccount = isRegisteredAccount,
        deeplink = deeplink,
        unRegisteredImageUrl = unRegisteredImageUrl,
        registeredImageUrl = registeredImageUrl,
        bottomImageUrl = bottomImageUrl,
        benefits?.firstOrNull {
            // The first match wins: given two DEFAULT entries a and b, only a is mapped, and a
            // null list or one with no match yields null.
            it.benefitType == OrderAblyPayBenefitType.DEFAULT.code
        }?.toEntity(),
        benefits?.firstOrNull {
            it.benefitType == OrderAblyPayBenefitType.FIRST_ORDER.code
        }?.toEntity()
    )
}
