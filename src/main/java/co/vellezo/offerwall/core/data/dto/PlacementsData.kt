/*
 * Wraps the placement list as one serialized object's placements field.
 */
package co.vellezo.offerwall.core.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class PlacementsData(
    val placements: List<PlacementData>,
)
