/*
 * Holds the state of a suspended MainScreenViewModel.resolveDeepLink call: a LinkData, the latest
 * result and a label. Each resume stores the result and calls resolveDeepLink again, passing null
 * and this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.main

import app.linking.LinkData
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class YContinuation(
    private val owner: MainScreenViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var stateHolder: LinkData? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumption so the suspend function reuses this continuation.
        this.label = this.label or Int.MIN_VALUE
        return owner.resolveDeepLink(null, this)
    }
}
