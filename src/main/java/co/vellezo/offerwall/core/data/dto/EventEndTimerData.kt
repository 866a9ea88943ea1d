/*
 * Decodes an end-timer record and copies both fields unchanged into AOEventEndTimer.
 */
package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.model.entity.AOEventEndTimer
import kotlinx.serialization.Serializable

@Serializable
internal data class EventEndTimerData(
    val timerTime: String = "",
    val timerName: String? = null,
) {
    fun toEntity(): AOEventEndTimer {
        return AOEventEndTimer(timerTime = timerTime, timerName = timerName)
    }
}
