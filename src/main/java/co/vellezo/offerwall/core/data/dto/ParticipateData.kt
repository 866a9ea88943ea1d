/*
 * Serializable participation data with a required click key and landing URL and a nullable delay
 * time; toEntity maps each field by name into AOParticipate.
 */
package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.model.entity.AOParticipate
import kotlinx.serialization.Serializable

@Serializable
internal data class ParticipateData(
    val clickKey: String,
    val landingUrl: String,
    val completeDelayTime: Int?,
) {
    internal fun toEntity() = AOParticipate(
        clickKey = clickKey,
        landingUrl = landingUrl,
        completeDelayTime = completeDelayTime
    )
}
