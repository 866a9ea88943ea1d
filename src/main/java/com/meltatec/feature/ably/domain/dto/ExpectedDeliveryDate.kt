/*
 * Immutable delivery estimate with a required day count; other values may be null.
 */
package com.meltatec.feature.ably.domain.dto

data class ExpectedDeliveryDate(
    val percentage: Int?,
    val days: Int,
    val isMarketProvided: Boolean,
    val formattedMessage: String?,
    val deliveryMessage: DeliveryMessage? = null,
    val tooltipMessage: String? = null
)
