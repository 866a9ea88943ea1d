/*
 * Serializable age range; a bound missing from the input defaults to the Int minimum or maximum.
 */
package co.vellezo.offerwall.core.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class TargetAgeData(
    val from: Int = Int.MIN_VALUE,
    val to: Int = Int.MAX_VALUE,
)
