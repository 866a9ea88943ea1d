/*
 * Serializable request body that carries only the id of the ad to share.
 */
package co.vellezo.offerwall.core.data.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class ShareLinkRequestData(
    val adId: Int
) : RequestData
