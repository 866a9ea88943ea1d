/*
 * Carries the click key alone, encoded into a request map by the inherited toMap.
 */
package co.vellezo.offerwall.core.data.dto.request

import kotlinx.serialization.Serializable

@Serializable
internal data class PostbackRequestData(
    val clickKey: String,
) : RequestData
