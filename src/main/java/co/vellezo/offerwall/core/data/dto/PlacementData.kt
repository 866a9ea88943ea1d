/*
 * Holds one placement's name, slug and ad list, converted through kotlinx.serialization.
 */
package co.vellezo.offerwall.core.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class PlacementData(
    val name: String,
    val slug: String,
    val ads: List<AdData>,
)
