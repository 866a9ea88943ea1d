/*
 * Passes a confirmation callback to showConfirmDialog on the bound LiveBroadcastViewModel and
 * returns Unit.
 */
package com.meltatec.feature.ralnenia_live_broadcast.presentation.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import app.livebroadcast.LiveBroadcastViewModel

class ShowConfirmDialogAction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Only the function's type arguments go unchecked; a value that is not a no-argument
        // function fails the cast.
        @Suppress("UNCHECKED_CAST")
        val onConfirm = p1 as () -> Unit
        (receiver as LiveBroadcastViewModel).showConfirmDialog(onConfirm)
        return Unit
    }
}
