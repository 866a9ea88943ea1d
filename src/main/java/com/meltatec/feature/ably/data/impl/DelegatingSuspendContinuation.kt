/*
 * Holds the suspended state of a load call and re-enters load with this same object when resumed;
 * the suppression lets the file extend the library-internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.meltatec.feature.ably.data.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Suspension state of [OverviewRepositoryImpl.load]. */
class DelegatingSuspendContinuation(
    val outerContinuation: OverviewRepositoryImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit is added while the low bits are kept, so label 1 becomes Integer.MIN_VALUE
        // or 1.
        label = label or Integer.MIN_VALUE
        return outerContinuation.load(this)
    }
}
