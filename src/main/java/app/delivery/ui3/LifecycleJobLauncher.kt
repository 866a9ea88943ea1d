/*
 * Runs a page polling job on the given scope while the lifecycle is resumed and cancels it on
 * pause. jobState holds the current job, so one job is tracked at a time.
 */
package app.delivery.ui3

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.launch

class LifecycleJobLauncher(
    val scope: kotlinx.coroutines.CoroutineScope,
    val owner: androidx.compose.foundation.pager.PagerState,
    val jobState: MutableState<kotlinx.coroutines.Job?>,
) : (Lifecycle.Event) -> Unit {
    override fun invoke(event: Lifecycle.Event) {
        val pollingLoop = PollingLoop(owner)

        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Cancelling the previous job first keeps a repeated ON_RESUME from leaving two
                // loops running.
                jobState.value?.cancel()
                jobState.value = scope.launch(block = DelayedInvokeLambda(pollingLoop))
            }

            Lifecycle.Event.ON_PAUSE -> jobState.value?.cancel()
            else -> Unit
        }
    }
}
