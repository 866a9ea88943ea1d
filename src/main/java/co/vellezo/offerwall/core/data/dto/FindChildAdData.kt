/*
 * Serializable payload carrying only the integer id of an ad.
 */
package co.vellezo.offerwall.core.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class FindChildAdData(val adId: Int)
