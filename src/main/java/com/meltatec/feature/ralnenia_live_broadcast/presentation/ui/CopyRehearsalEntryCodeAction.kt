/*
 * Copies the rehearsal entry code of the loaded campaign by sending a CopyText.Copy event, with a
 * fixed label string, through the bound LiveBroadcastViewModel.
 */
package com.meltatec.feature.ralnenia_live_broadcast.presentation.ui

import app.navigation.CopyText
import kotlin.jvm.internal.FunctionReferenceImpl
import app.livebroadcast.CampaignState
import app.livebroadcast.LiveBroadcastViewModel

class CopyRehearsalEntryCodeAction(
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
        // Nothing is sent when the campaign state is not ReadyState or the campaign has no
        // rehearsal, so the tap is then ignored without feedback.
        if (rehearsal != null) {
            viewModel.sendEvent(CopyText.Copy("\ub9ac\ud5c8\uc124 \uc785\uc7a5 \ucf54\ub4dc", rehearsal.entryCode))
        }
        return Unit
    }
}
