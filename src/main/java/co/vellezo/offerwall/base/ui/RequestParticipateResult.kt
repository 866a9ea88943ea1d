package co.vellezo.offerwall.base.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Result of a participation requested by the web page, encoded for the bridge.
 */
@Serializable
@SerialName("co.vellezo.offerwall.base.ui.web.result.RequestParticipateResult")
internal data class RequestParticipateResult(
    val clickKey: String,
    val landingUrl: String,
    val completeDelayTime: Int?,
)
