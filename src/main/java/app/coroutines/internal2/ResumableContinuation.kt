/*
 * Wraps a continuation as a coroutine that acts as its own stack frame, and hands each completion
 * state back to that continuation, either through its intercepted form or by resuming it directly.
 */
package app.coroutines.internal2

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.recoverResult
import kotlinx.coroutines.AbstractCoroutine

internal open class ResumableContinuation<T>(
    @JvmField val continuation: Continuation<T>,
    context: CoroutineContext
) : AbstractCoroutine<T>(context, true, true), CoroutineStackFrame {

    final override fun P(): Boolean = true

    /**
     * The caller frame is the wrapped continuation only when that continuation implements
     * CoroutineStackFrame; otherwise it is null.
     */
    final override val callerFrame: CoroutineStackFrame?
        get() = continuation as? CoroutineStackFrame

    final override fun getStackTraceElement(): StackTraceElement? = null

    open fun onCancelled() {
    }

    override fun o(state: Any?) {
        val intercepted = continuation.intercepted()
        DispatchedContinuationKt.a(recoverResult(state, continuation), intercepted)
    }

    override fun q(state: Any?) = continuation.resumeWith(recoverResult(state, continuation))
}
