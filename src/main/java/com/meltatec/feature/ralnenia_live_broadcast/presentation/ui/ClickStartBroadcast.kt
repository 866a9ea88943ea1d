/*
 * Function object that logs a start-broadcast click with the campaign sno, the view model's
 * broadcastMode, and whether the start is a rehearsal.
 */
package com.meltatec.feature.ralnenia_live_broadcast.presentation.ui

import analytics.AnalyticsEvent
import analytics.AnalyticsParam as AnalyticsKey
import livebroadcast.CalvaNoBroadcastViewModel
class ClickStartBroadcast(private val receiver: CalvaNoBroadcastViewModel) : (Boolean) -> Unit {
    /**
     * isRehearsal true sends MODE "REHEARSAL" and false sends "LIVE". Apart from the tracked
     * event, nothing changes.
     */
    override fun invoke(isRehearsal: Boolean) {
        receiver.dependencies.tracker.trackEvent(
            AnalyticsEvent.CLICK_START_BROADCAST,
            params = mapOf(
                AnalyticsKey.CAMPAIGN_SNO.of(receiver.campaignSno.toString()),
                AnalyticsKey.TYPE.of(receiver.broadcastMode),
                AnalyticsKey.MODE.of(if (isRehearsal) "REHEARSAL" else "LIVE")
            )
        )
    }
}
