/*
 * Carries the suspended state of ConfigDataSourceImpl.fetchSettings and, once resumed, calls
 * fetchSettings again with this same object; the suppression allows subclassing ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.meltatec.feature.ably.data.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Suspension state of [ConfigDataSourceImpl.fetchSettings]. */
class ServiceSuspendContinuation(
    val fetchOp: ConfigDataSourceImpl,
    completionContinuation: Continuation<Any?>?,
) : ContinuationImpl(completionContinuation) {
    var result: Any? = null
    var label = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The result is stored before re-entry, and label gains the sign bit, so 1 becomes
        // Int.MIN_VALUE or 1.
        label = label or Int.MIN_VALUE
        return fetchOp.fetchSettings(this)
    }
}
