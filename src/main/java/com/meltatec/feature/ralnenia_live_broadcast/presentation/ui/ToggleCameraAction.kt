/*
 * Flips the frontCamera value of the bound LiveBroadcastViewModel and records a camera switch
 * click tagged with the campaign number.
 */
package com.meltatec.feature.ralnenia_live_broadcast.presentation.ui

import analytics.AnalyticsEvent
import analytics.AnalyticsParam as AnalyticsKey
import kotlin.jvm.internal.FunctionReferenceImpl
import app.livebroadcast.LiveBroadcastViewModel

class ToggleCameraAction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? {
        val viewModel = receiver as LiveBroadcastViewModel
        val frontCamera = viewModel.frontCamera
        // The new value is the negation of the value just read, so true becomes false and false
        // becomes true, while a non-Boolean value throws.
        frontCamera.j(null, !(frontCamera.value as Boolean))
        viewModel.context.tracker.track(
            AnalyticsEvent.CLICK_CAMERA_SWITCH,
            properties = mapOf(AnalyticsKey.CAMPAIGN_SNO.withValue(viewModel.campaignSno.toString()))
        )
        return Unit
    }
}
