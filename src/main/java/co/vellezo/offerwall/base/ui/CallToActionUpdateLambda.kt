package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.model.entity.AOAdDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The video detail's call-to-action countdown: redraws the button text once a second (next
 * participation time, or the delayed-completion time) until the scope is cancelled.
 */
internal class CallToActionUpdateLambda(
    private val activity: VideoDetailActivity,
    private val detail: AOAdDetail,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            val cta = activity.ctaButton
            if (detail.isNextParticipate) {
                detail.nextParticipateTime?.let { cta.text = activity.buildCountdownText(detail.callToAction, "{NEXT_PARTICIPATE_TIME}", it.time) }
            } else if (detail.isDelayCompleted) {
                detail.delayCompleteTime?.let { cta.text = activity.buildCountdownText(detail.callToAction, "{DELAY_COMPLETE_TIME}", it.time) }
            } else {
                cta.text = detail.callToAction
            }
            delay(1000L)
        }
    }
}
