/*
 * Handles the add-goods tap on the live broadcast screen as a no-argument function bound to a
 * LiveBroadcastViewModel. invoke first records a click analytics event with the campaign number
 * and title. It then sends a sheet event for the add-goods route, whose arguments repeat those two
 * values plus the campaign's profile number, together with a RegisteredCountUpdater built from the
 * same view model.
 */
package com.meltatec.feature.ralnenia_live_broadcast.presentation.ui

import analytics.AnalyticsEvent
import analytics.AnalyticsParam as AnalyticsKey
import app.navigation.DialogEvent
import kotlin.jvm.internal.FunctionReferenceImpl
import app.livebroadcast.CampaignState
import app.livebroadcast.LiveBroadcastViewModel
import app.livebroadcast.RegisteredCountUpdater
import route.Route

class AddGoodsClickAction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? {
        val viewModel = receiver as LiveBroadcastViewModel
        val campaignSno = viewModel.campaignSno
        val context = viewModel.context
        // When the campaign state is not ReadyState, the as? cast yields null, so the title and
        // profile number go to analytics and to the sheet as null instead of throwing.
        val loaded = viewModel.campaignState.value as? CampaignState.ReadyState
        val campaign = loaded?.campaign
        val title = campaign?.title
        // Tracking runs before the sheet event is sent, so the click is logged whether or not the
        // sheet is then shown.
        context.tracker.track(
            AnalyticsEvent.CLICK_ADD_GOODS_ICON,
            properties = mapOf(
                AnalyticsKey.CAMPAIGN_SNO.withValue(campaignSno.toString()),
                AnalyticsKey.CAMPAIGN_NAME.withValue(title)
            )
        )
        // Arguments handed to the add-goods screen
        val args = mapOf(
            "CAMPAIGN_SNO" to campaignSno,
            "CAMPAIGN_NAME" to title,
            "PROFILE_SNO" to campaign?.profileSno
        )
        val updater = RegisteredCountUpdater(viewModel)
        val destination = Route.AddGoods
        viewModel.sendEvent(DialogEvent.Sheet(destination, args, updater, 4))
        return Unit
    }
}
