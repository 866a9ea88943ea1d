package com.meltatec.feature.ralnenia_live_broadcast.presentation.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import app.livebroadcast.BroadcastSummaryState
import app.livebroadcast.CartProductLoader
import app.livebroadcast.LiveBroadcastViewModel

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
        // The summary is reset to an empty BroadcastSummaryState before cart products are loaded
        // again through CartProductLoader.
        viewModel.summaryState.j(null, BroadcastSummaryState(null, null))
        sb0.i_2.c(viewModel.context, null, null, CartProductLoader(viewModel, null), 3)
        return Unit
    }
}
