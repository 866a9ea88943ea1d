/*
 * Serializable request body that carries only a request ID and is typed as RequestData.
 */
package co.vellezo.offerwall.core.data.dto.request

import kotlinx.serialization.Serializable

@Serializable
internal data class AgreementRequestData(
    val requestId: String,
) : RequestData
