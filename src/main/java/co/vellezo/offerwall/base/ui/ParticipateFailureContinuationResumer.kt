package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.listener.VellezoParticipateFailureListener
import co.vellezo.offerwall.model.VellezoException
import kotlin.coroutines.resumeWithException
import app.coroutines.context.n_2

internal class ParticipateFailureContinuationResumer(private val continuation: n_2<*>) :
    VellezoParticipateFailureListener {
    override fun onFailure(code: Int, it: VellezoException) {
        // The code is ignored. Only the exception resumes the continuation, and only while it is
        // still active.
        if (continuation.isActive) {
            continuation.resumeWithException(it)
        }
    }


}
