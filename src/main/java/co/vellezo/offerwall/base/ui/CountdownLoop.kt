/*
 * Drives a countdown label for one ad view holder by recomputing the target time from the ad and
 * rebinding the formatted text until cancelled.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.model.entity.AOAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class CountdownLoop(
    private val controller: AdViewHolder2,
    private val ad: AOAd,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Refreshes the remaining-time text once a second while the scope is active.
        while (scope.isActive) {
            // nextParticipateTime takes precedence: if both flags are true, only it is used. A
            // null time, or neither flag set, yields 0L.
            val time = when {
                ad.isNextParticipate -> ad.nextParticipateTime?.time ?: 0L
                ad.isDelayCompleted -> ad.delayCompleteTime?.time ?: 0L
                else -> 0L
            }
            // Flags and times are read from the ad again on each pass, so changes to the ad show
            // up within a second.
            controller.bindText(controller.calculatorTime(time))
            // delay is cancellable, so cancellation can also end the loop here by throwing, not
            // only through the isActive check.
            delay(1000L)
        }
    }
}
