/*
 * Bound to a LiveBroadcastViewModel, invoke clears the summary state and then launches a cart
 * product load in the view model's screenContext.
 */
package com.meltatec.feature.ralnenia_live_broadcast.presentation.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import app.livebroadcast.BroadcastSummaryState
import app.livebroadcast.CartProductLoader
import app.livebroadcast.LiveBroadcastViewModel
import kotlinx.coroutines.launch

class ClearDialogAction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? {
        val viewModel = receiver as LiveBroadcastViewModel
        // The state is replaced synchronously, while the load runs in a launched coroutine that
        // invoke does not wait for.
        viewModel.uiState.value = BroadcastSummaryState(null, null)
        viewModel.screenContext.launch { CartProductLoader(viewModel).load() }
        return Unit
    }
}
