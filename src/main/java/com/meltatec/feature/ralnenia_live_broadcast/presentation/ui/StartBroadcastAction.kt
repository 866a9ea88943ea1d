/*
 * Starts a broadcast or a rehearsal from the bound LiveBroadcastViewModel, given a rehearsal flag
 * and a success callback. Without a network connection it only sends an alert dialog event. When
 * the loaded campaign is already live or in rehearsal, it starts the stream directly and calls the
 * callback. Otherwise it passes true to startLoading.j and launches StartLiveLambda in the view
 * model's context with the flag, stream key and callback.
 */
package com.meltatec.feature.ralnenia_live_broadcast.presentation.ui

import app.navigation.DialogEvent
import kotlin.jvm.internal.FunctionReferenceImpl
import app.livebroadcast.CampaignState
import app.livebroadcast.LiveBroadcastViewModel
import app.livebroadcast.StartLiveLambda
import livebroadcast.isLiveOrRehearsal
import kotlinx.coroutines.launch

class StartBroadcastAction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val rehearsal = p1 as Boolean
        @Suppress("UNCHECKED_CAST")
        val onSuccess = p2 as () -> Unit
        val viewModel = receiver as LiveBroadcastViewModel
        // The connection check comes first, so while offline no stream key is read and
        // startLoading is left unchanged.
        if (!viewModel.networkMonitor.isConnected()) {
            viewModel.sendEvent(
                DialogEvent.Alert(
                    "\ub124\ud2b8\uc6cc\ud06c \uc5f0\uacb0 \uc548\ub428",
                    "\ubc29\uc1a1\uc744 \uc2dc\uc791\ud558\ub824\uba74 \ub124\ud2b8\uc6cc\ud06c \uc5f0\uacb0\uc774 \ud544\uc694\ud574\uc694.\nWi-Fi \ub610\ub294 \ubaa8\ubc14\uc77c \ub370\uc774\ud130\ub97c \ud655\uc778\ud574 \uc8fc\uc138\uc694.",
                    "\ud655\uc778", null, null, null, null, 24554
                )
            )
        } else {
            // The key is read once and used by both branches, so the direct start and the launched
            // block get the same key.
            val streamKey = viewModel.streamKey()
            val state = viewModel.campaignState.value
            if (state is CampaignState.ReadyState && isLiveOrRehearsal(state.campaign.liveStatus)) {
                // Campaign is already on air: start streaming right away
                viewModel.startStream(streamKey, rehearsal)
                onSuccess()
            } else {
                viewModel.startLoading.j(null, true)
                viewModel.context.launch(block = StartLiveLambda(viewModel, rehearsal, streamKey, onSuccess, null))
            }
        }
        return Unit
    }
}
