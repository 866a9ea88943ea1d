/*
 * A playback completion callback that tracks COMPLETE_VIDEO with the item's analytics params plus
 * the duration the player reports.
 */
package app.primarycard

import app.playback.PlaybackController
import app.coupon.state2.PrimaryCardItem
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
/**
 * Logs the video completion once per item.
 */
class VideoCompleteListener(
    private val holder: PrimaryCardItem,
) : PlaybackController.OnCompleteListener2 {
    override fun onComplete(duration: Long) {
        val loggableItem = holder.loggableItem

        // The holder's clicked flag is the once-guard, so any completion after the first returns
        // without tracking.
        if (holder.clicked) return
        holder.clicked = true

        holder.screenContext.tracker.trackEventObjectWithDefaults(
            event = AnalyticsEvent.COMPLETE_VIDEO,
            params =
                loggableItem.logging.analytics.orEmpty().plus(
                    mapOf(
                        AnalyticsParam.VIDEO_DURATION.withValue(duration),
                    ),
                ),
            ablyOnlyLog = loggableItem.logging.ablyOnlyLog,
        )
    }
}
