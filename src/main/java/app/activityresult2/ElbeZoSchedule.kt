/*
 * Holds one schedule entry as a day string and a time string.
 */
package app.activityresult2

data class ElbeZoSchedule(
    val day: String,
    val time: String,
)
