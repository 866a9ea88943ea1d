/*
 * Flips the micMuted value of the bound LiveBroadcastViewModel and records whether the click muted
 * or unmuted, tagged with the campaign number.
 */
package com.meltatec.feature.ralnenia_live_broadcast.presentation.ui

import analytics.AnalyticsEvent
import analytics.AnalyticsParam as AnalyticsKey
import kotlin.jvm.internal.FunctionReferenceImpl
import app.livebroadcast.LiveBroadcastViewModel

class ToggleMicMuteAction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? {
        val viewModel = receiver as LiveBroadcastViewModel
        val micMuted = viewModel.micMuted
        // The old value is kept so that the event matches the action: wasMuted true sets micMuted
        // to false and sends the unmute event, while wasMuted false sets it to true and sends the
        // mute event.
        val wasMuted = micMuted.value as Boolean
        micMuted.j(null, !wasMuted)
        viewModel.context.tracker.track(
            if (wasMuted) AnalyticsEvent.CLICK_UNMUTE_MIC_ICON else AnalyticsEvent.CLICK_MUTE_MIC_ICON,
            properties = mapOf(AnalyticsKey.CAMPAIGN_SNO.withValue(viewModel.campaignSno.toString()))
        )
        return Unit
    }
}
