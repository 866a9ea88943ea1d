/*
 * Adapts an error listener to a suspended coroutine: each reported error resumes the continuation
 * with that exception.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.listener.VellezoErrorListener
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class ErrorContinuationResumer(private val continuation: CancellableContinuation<*>) : VellezoErrorListener {
    override fun onError(it: Throwable) {
        // Skipped once the continuation is no longer active.
        if (continuation.isActive) {
            continuation.resumeWithException(it)
        }
    }


}
