/*
 * Decodes a start-timer record and copies its three fields unchanged into AOEventStartTimer,
 * including the optional alert message.
 */
package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.model.entity.AOEventStartTimer
import kotlinx.serialization.Serializable

@Serializable
internal data class EventStartTimerData(
    val timerTime: String = "",
    val timerName: String? = null,
    val alertMessage: String? = null,
) {
    internal fun toEntity(): AOEventStartTimer {
        return AOEventStartTimer(timerTime = timerTime, timerName = timerName, alertMessage = alertMessage)
    }
}
