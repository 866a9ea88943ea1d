/*
 * Bridges a participate-failure listener to a suspended coroutine: a failure resumes the
 * continuation with the given exception, and the code argument is not used.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.listener.VellezoParticipateFailureListener
import co.vellezo.offerwall.model.VellezoException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class ParticipateFailureContinuationResumer(private val continuation: CancellableContinuation<*>) :
    VellezoParticipateFailureListener {
    override fun onFailure(code: Int, it: VellezoException) {
        // Only an active continuation is resumed, so late or repeated failures are dropped.
        if (continuation.isActive) {
            continuation.resumeWithException(it)
        }
    }


}
