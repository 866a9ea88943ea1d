package app.cart.upsell

import callback.Callback2
import callback.CallbackOwner
import kotlinx.coroutines.Job

/** A [Callback2] that cancels [job] when disposed. */
class JobCanceller(owner: CallbackOwner, private val job: Job) : Callback2 {
    override fun dispose() {
        // Cancelling a job that has already completed or been cancelled has no effect.
        job.cancel(cause = null)
    }
}
