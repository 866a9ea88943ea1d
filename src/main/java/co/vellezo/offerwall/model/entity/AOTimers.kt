/*
 * Pairs an optional event start timer and end timer, each defaulting to null.
 */
package co.vellezo.offerwall.model.entity

data class AOTimers(val eventStartTimer: AOEventStartTimer? = null,
                    val eventEndTimer: AOEventEndTimer? = null)
