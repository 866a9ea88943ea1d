/*
 * Resume handler for a lifecycle resume/pause effect. Each resume launches ScrollResetEffect with
 * the screen model and list state, then returns a JobCanceller bound to that job as the
 * pause-or-dispose result.
 */
package app.cart.upsell

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import app.screen.ScreenModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LifecycleResumeEffectLambda(
    private val scope: CoroutineScope,
    private val eventHandler: ScreenModel,
    private val state: androidx.compose.foundation.lazy.LazyListState,
) : Function1<LifecycleResumePauseEffectScope, LifecyclePauseOrDisposeEffectResult> {

    override public operator fun invoke(lifecycleOwner: LifecycleResumePauseEffectScope): LifecyclePauseOrDisposeEffectResult {
        // A new job is started on every resume, not just the first.
        val job = scope.launch { ScrollResetEffect(eventHandler, state) }
        return JobCanceller(lifecycleOwner, job)
    }
}
