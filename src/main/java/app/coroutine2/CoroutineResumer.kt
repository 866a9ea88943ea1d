/*
 * Starts or resumes a coroutine through its intercepted continuation, handing Result.success(Unit)
 * to DispatchedContinuationKt.a. If that start throws, resumeWithException fails the completion
 * continuation and then rethrows.
 */
package app.coroutine2

import kotlinx.coroutines.DispatchException
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * Continuation Utils.
 */
object CoroutineResumer {

    /**
     * Resumes a coroutine with a given exception.
     */
    fun resumeWithException(exception: Throwable, continuation: Continuation<*>): Nothing {
        // A DispatchException is unwrapped, so the completion and the caller both see its cause
        // instead of the wrapper.
        val actualException = if (exception is DispatchException) exception.cause else exception
        continuation.resumeWith(Result.failure(actualException))
        throw actualException
    }

    /**
     * Any throwable from intercepting or from DispatchedContinuationKt.a goes to completion and is then rethrown.
     */
    fun resumeCoroutine(continuation: Continuation<Unit>, completion: Continuation<*>) {
        try {
            val interceptedContinuation = continuation.intercepted()
            DispatchedContinuationKt.a(Result.success(Unit), interceptedContinuation)
        } catch (e: Throwable) {
            resumeWithException(e, completion)
        }
    }

    fun <R, T> startCoroutine(function: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
        try {
            // The coroutine is built unintercepted with its receiver and completion, so
            // intercepted() takes the interceptor from the completion's context.
            val interceptedContinuation = function.createCoroutineUnintercepted(receiver, completion).intercepted()
            DispatchedContinuationKt.a(Result.success(Unit), interceptedContinuation)
        } catch (e: Throwable) {
            resumeWithException(e, completion)
        }
    }
}
