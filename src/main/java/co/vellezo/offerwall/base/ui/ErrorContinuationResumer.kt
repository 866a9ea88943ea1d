package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.listener.VellezoErrorListener
import kotlin.coroutines.resumeWithException
import app.coroutines.context.n_2

internal class ErrorContinuationResumer(private val continuation: n_2<*>) : VellezoErrorListener {
    override fun onError(it: Throwable) {
        // Any error resumes the continuation with that exception, but only while the continuation
        // is still active.
        if (continuation.isActive) {
            continuation.resumeWithException(it)
        }
    }


}
