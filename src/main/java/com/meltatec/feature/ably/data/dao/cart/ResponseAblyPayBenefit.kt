/*
 * Maps the cart pay-benefit response to the domain AblyPayBenefit, copying all five fields one to
 * one.
 */
package com.meltatec.feature.ably.data.dao.cart

import com.meltatec.feature.ably.domain.dto.cart.AblyPayBenefit

internal data class ResponseAblyPayBenefit(
    val isRegistered: Boolean,
    val deeplink: String,
    val unRegisteredImageUrl: String,
    val registeredImageUrl: String,
    val bottomImageUrl: String,
) {
    /**
     * Empty strings pass through unchanged, since no field is checked or transformed.
     */
    fun toEntity(): AblyPayBenefit {
        return AblyPayBenefit(
            isRegistered = isRegistered,
            deeplink = deeplink,
            unRegisteredImageUrl = unRegisteredImageUrl,
            registeredImageUrl = registeredImageUrl,
            bottomImageUrl = bottomImageUrl,
        )
    }
}
