/*
 * Pause-or-dispose handler that cancels the job held in the shared reference, then clears the
 * reference so that no finished job stays held there.
 */
package app.banner

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class CancelJobOnDispose(
    scope: LifecycleResumePauseEffectScope,
    private val jobRef: Ref.ObjectRef<Job?>,
) : LifecyclePauseOrDisposeEffectResult {

    override fun runPauseOrOnDisposeEffect() {
        val job = jobRef.element
        job?.cancel(null)
        jobRef.element = null
    }
}
