package app.cart.upsell

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import kotlinx.coroutines.Job

/** The pause side of a resume effect: cancels [job] on pause or dispose. */
class JobCanceller(owner: LifecycleResumePauseEffectScope, private val job: Job) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        // Cancelling a job that has already completed or been cancelled has no effect.
        job.cancel(cause = null)
    }
}
