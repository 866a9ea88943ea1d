package app.coroutine2

import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.coroutines.context.k2_2
import kotlinx.coroutines.CompletedExceptionally
import app.coroutines.internal2.v_2

object CoroutineRunner {
    /**
     * Runs [function] undispatched with [receiver] and completes [continuation] with its result.
     * Returns [COROUTINE_SUSPENDED] while the result is not available yet. Unless [propagate] is set,
     * a timeout of [continuation] itself yields the block's own result instead of the timeout.
     */
    fun runAndAwait(
        continuation: v_2,
        propagate : Boolean,
        receiver: v_2,
        function : suspend v_2.() -> Any?
    ): Any? {
        var result: Any?
        try {
            result = function.startCoroutineUninterceptedOrReturn(receiver, continuation)
        } catch (e: DispatchException) {
            val cause = e.cause
            continuation.Q(CompletedExceptionally(cause, false))
            throw cause
        } catch (e: Throwable) {
            // Other throwables become a CompletedExceptionally result, so they go through the same S path below
            // instead of escaping.
            result = CompletedExceptionally(e, false)
        }

        // The block suspended; its result will reach continuation later.
        if (result === COROUTINE_SUSPENDED){
            return COROUTINE_SUSPENDED
        }
        val state = continuation.S(result)
        when(state){
            // k2_2.b from S also means the result is not ready yet.
            k2_2.b ->  return COROUTINE_SUSPENDED
            else -> {}
        }

        continuation.l0()
        if(state is CompletedExceptionally){
            // A timeout is swallowed only when propagate is false and it belongs to this
            // continuation. The block's own outcome is then used: its value, or its exception
            // rethrown.
            if(!propagate && state.a is TimeoutCancellationException && (state.a as TimeoutCancellationException).coroutine == continuation){
                return if (result is CompletedExceptionally) throw result.a else result
            }
            throw state.a
        }
        return k2_2.a(state)
    }
}
