/*
 * Immutable card value; as a data class, equality compares all four fields.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class OutfitCard(
    val sno: Long,
    val thumbnail: String,
    val deeplink: String,
    val bookmarked: Boolean
)
