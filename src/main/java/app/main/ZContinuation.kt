/*
 * Holds the state of a suspended MainScreenViewModel.trackCampaignParams call: a DeepLink, a
 * params map, the latest result in value and a label. Each resume stores the result and calls
 * trackCampaignParams again, passing two nulls and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.main

import app.linking.DeepLink
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ZContinuation(
    private val owner: MainScreenViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var stateHolder: DeepLink? = null

    var params: Map<String, Any>? = null

    var value: Any? = null

    var label: Int = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.value = value
        // The sign bit marks a resumption so the suspend function reuses this continuation.
        this.label = this.label or Int.MIN_VALUE
        return owner.trackCampaignParams(null, null, this)
    }
}
