/*
 * Suspends for three seconds after run is called on a prepared player, then reads the player's
 * duration and position. If the item's displayed flag is still unset, it sets the flag and tracks
 * the event with the item's analytics params plus those two values.
 */
package app.primarycard

import app.playback.PlaybackController
import app.coupon.state2.PrimaryCardItem
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import kotlinx.coroutines.delay

/**
 * Logs, once per item, that a prepared video has played for three seconds.
 */
class PlayDurationLogger(
    private val player: PlaybackController,
    private val holder: PrimaryCardItem,
) {
    suspend fun run() {
        // An unprepared player returns at once, without waiting or logging.
        if (!player.isPrepared()) return

        val threshold = 3_000L
        // If the calling coroutine is cancelled during this wait, run stops here and nothing is
        // logged.
        delay(threshold)

        val duration = player.getDuration()
        val position = player.getCurrentPosition()
        val loggableItem = holder.loggableItem

        if (holder.displayed.not()) {
            holder.displayed = true

            holder.screenContext.tracker.trackEventObjectWithDefaults(
                type = AnalyticsEvent.PLAY_VIDEO_OVER_THREE_SECONDS,
                params =
                    loggableItem.logging.analytics.orEmpty().plus(
                        mapOf(
                            AnalyticsParam.VIDEO_DURATION.withValue(duration),
                            AnalyticsParam.PLAY_DURATION.withValue(position),
                        ),
                    ),
                ablyOnly = loggableItem.logging.ablyOnlyLog,
            )
        }
    }
}
