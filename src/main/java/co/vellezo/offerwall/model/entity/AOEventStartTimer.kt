package co.vellezo.offerwall.model.entity

/**
 * Defines a entity class that contains information about the time until the event starts.
 * @constructor Creates a AOEventStartTimer entity.
 * @property timerTime defines the event start time string.
 * @property timerName defines the name of the timer.
 * @property alertMessage defines the alert message string.
 */
data class AOEventStartTimer(
    val timerTime: String,
    val timerName: String?,
    val alertMessage: String?
)
