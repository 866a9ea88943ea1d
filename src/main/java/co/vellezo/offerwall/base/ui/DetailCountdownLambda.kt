/*
 * Rewrites the detail screen's call-to-action text once per second until the given scope stops
 * being active. On each pass it picks one of three cases from the ad detail: a next-participate
 * time, a delay-complete time, or the plain call-to-action. In the first two cases the time is fed
 * to buildTimeSpan along with its placeholder token.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.detail.DetailActivity
import co.vellezo.offerwall.model.entity.AOAdDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class DetailCountdownLambda(
    private val activity: DetailActivity,
    private val detail: AOAdDetail
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            val scEctaParticipate = activity.binding.aoDetailCta
            if (detail.isNextParticipate) {
                // If the matching time is null, the text keeps whatever it showed on the previous
                // pass.
                detail.nextParticipateTime?.let { scEctaParticipate.text = activity.buildTimeSpan(detail.callToAction, "{NEXT_PARTICIPATE_TIME}", it.time) }
            } else if (detail.isDelayCompleted) {
                detail.delayCompleteTime?.let { scEctaParticipate.text = activity.buildTimeSpan(detail.callToAction, "{DELAY_COMPLETE_TIME}", it.time) }
            } else {
                scEctaParticipate.text = detail.callToAction
            }
            delay(1000L)
        }
    }
}
