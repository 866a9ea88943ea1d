package app.coroutine2

import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.unboxState
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine

object CoroutineRunner {
    /**
     * Runs [function] undispatched with [receiver] and completes [continuation] with its result.
     * Returns [COROUTINE_SUSPENDED] while the result is not available yet. Unless [propagate] is set,
     * a timeout of [continuation] itself yields the block's own result instead of the timeout.
     */
    fun runAndAwait(
        continuation: ScopeCoroutine<*>,
        propagate : Boolean,
        receiver: ScopeCoroutine<*>,
        function : suspend ScopeCoroutine<*>.() -> Any?
    ): Any? {
        var result: Any?
        try {
            result = function.startCoroutineUninterceptedOrReturn(receiver, continuation)
        } catch (e: DispatchException) {
            val cause = e.cause
            continuation.makeCompleting(CompletedExceptionally(cause, false))
            throw cause
        } catch (e: Throwable) {
            // Other throwables become a CompletedExceptionally result, so they go through the same makeCompletingOnce path below
            // instead of escaping.
            result = CompletedExceptionally(e, false)
        }

        // The block suspended; its result will reach continuation later.
        if (result === COROUTINE_SUSPENDED){
            return COROUTINE_SUSPENDED
        }
        val state = continuation.makeCompletingOnce(result)
        when(state){
            // COMPLETING_WAITING_CHILDREN from makeCompletingOnce also means the result is not ready yet.
            COMPLETING_WAITING_CHILDREN ->  return COROUTINE_SUSPENDED
            else -> {}
        }

        continuation.afterCompletionUndispatched()
        if(state is CompletedExceptionally){
            // A timeout is swallowed only when propagate is false and it belongs to this
            // continuation. The block's own outcome is then used: its value, or its exception
            // rethrown.
            if(!propagate && state.a is TimeoutCancellationException && (state.a as TimeoutCancellationException).coroutine == continuation){
                return if (result is CompletedExceptionally) throw result.a else result
            }
            throw state.a
        }
        return state.unboxState()
    }
}
