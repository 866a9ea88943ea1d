/*
 * Wraps a Description together with a card image string and a deeplink.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class DescriptionCard(
    val description: Description,
    val cardImage: String,
    val deeplink: String,
)
