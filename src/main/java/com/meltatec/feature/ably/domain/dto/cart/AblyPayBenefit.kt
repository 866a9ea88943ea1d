/*
 * Holds registration flags, a deeplink, optional image URLs and optional benefit details for one
 * pay option, with no logic of its own.
 */
package com.meltatec.feature.ably.domain.dto.cart

import com.meltatec.feature.ably.domain.entity.order.OrderAblyPayBenefit

data class AblyPayBenefit(
    val isRegistered: Boolean,
    val isRegisteredAccount: Boolean,
    val deeplink: String,
    val unRegisteredImageUrl: String?,
    val registeredImageUrl: String?,
    val bottomImageUrl: String?,
    val benefit: OrderAblyPayBenefit?,
    val firstOrderBenefit: OrderAblyPayBenefit?,
    val recentPayMethod: String? = null
)
