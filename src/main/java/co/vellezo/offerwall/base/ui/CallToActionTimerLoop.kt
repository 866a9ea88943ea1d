/*
 * Keeps the video detail's call-to-action button text current, rewriting it once a second while
 * the given scope is active. A pending next participation or delayed completion shows
 * buildCountdownText with the matching placeholder and that time's value; otherwise the button
 * shows the plain callToAction text.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.model.entity.AOAdDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class CallToActionTimerLoop(
    private val holder: VideoDetailActivity,
    private val detail: AOAdDetail,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            val btn = holder.ctaButton
            // isNextParticipate takes priority when both flags are set, and a null time leaves the
            // previous button text in place.
            if (detail.isNextParticipate) {
                val nextParticipateTime = detail.nextParticipateTime
                if (nextParticipateTime != null) {
                    val remainTime = nextParticipateTime.time
                    btn.text = holder.buildCountdownText(detail.callToAction, "{NEXT_PARTICIPATE_TIME}", remainTime)
                }
            } else if (detail.isDelayCompleted) {
                val delayCompleteTime = detail.delayCompleteTime
                if (delayCompleteTime != null) {
                    val remainTime = delayCompleteTime.time
                    btn.text = holder.buildCountdownText(detail.callToAction, "{DELAY_COMPLETE_TIME}", remainTime)
                }
            } else {
                btn.text = detail.callToAction
            }
            // Refresh the button text once a second
            delay(1000L)
        }
    }
}
