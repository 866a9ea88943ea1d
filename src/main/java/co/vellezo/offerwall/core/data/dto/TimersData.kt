/*
 * Decodes optional start and end timers and maps them into an AOTimers entity through toEntity.
 */
package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.model.entity.AOTimers
import kotlinx.serialization.Serializable

@Serializable
internal data class TimersData(
    val eventStartTimer: EventStartTimerData? = null,
    val eventEndTimer: EventEndTimerData? = null,
) {
    /**
     * A missing timer stays null instead of failing; each present one converts through its own
     * toEntity.
     */
    internal fun toEntity(): AOTimers =
        AOTimers(
            eventStartTimer = eventStartTimer?.toEntity(),
            eventEndTimer = eventEndTimer?.toEntity(),
        )
}
