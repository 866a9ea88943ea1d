/*
 * Immutable date string paired with a percentage and highlight flag.
 */
package com.meltatec.feature.ably.domain.dto

data class ExpectedDeliveryNearDate(
    val date: String,
    val percentage: Int,
    val isHighlight: Boolean
)
