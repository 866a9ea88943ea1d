package co.vellezo.offerwall.model.entity

/**
 * Defines a entity class that contains information about the time until the event ends.
 *
 * @constructor Creates a AOEventEndTimer entity.
 *
 * @property timerTime defines the event end time string.
 * @property timerName defines the name of the timer.
 */
data class AOEventEndTimer(
    val timerTime: String,
    val timerName: String?
)
