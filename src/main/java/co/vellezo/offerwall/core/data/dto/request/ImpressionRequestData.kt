/*
 * Serializable request body giving a source, a request ID and the impression items it reports,
 * typed as RequestData.
 */
package co.vellezo.offerwall.core.data.dto.request

import co.vellezo.offerwall.core.data.dto.ImpressionItemData
import kotlinx.serialization.Serializable

@Serializable
internal data class ImpressionRequestData(
    val from: String,
    val requestId: String,
    val ads: List<ImpressionItemData>,
) : RequestData
