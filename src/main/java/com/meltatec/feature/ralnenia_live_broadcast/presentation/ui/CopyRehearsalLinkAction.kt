/*
 * Opens the loaded campaign's rehearsal link by turning it into a NavigationRequest with the
 * factory's fromLink and sending it as an event through the bound LiveBroadcastViewModel.
 */
package com.meltatec.feature.ralnenia_live_broadcast.presentation.ui

import app.navigation.NavigationRequest
import kotlin.jvm.internal.FunctionReferenceImpl
import app.livebroadcast.CampaignState
import app.livebroadcast.LiveBroadcastViewModel

class CopyRehearsalLinkAction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? {
        val viewModel = receiver as LiveBroadcastViewModel
        val loaded = viewModel.campaignState.value as? CampaignState.ReadyState
        val rehearsal = loaded?.campaign?.rehearsal
        // A campaign that is not ReadyState, or one without a rehearsal, makes invoke a no-op.
        if (rehearsal != null) {
            viewModel.sendEvent(NavigationRequest.Factory.fromLink(rehearsal.link))
        }
        return Unit
    }
}
