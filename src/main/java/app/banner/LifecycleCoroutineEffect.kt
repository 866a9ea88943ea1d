/*
 * When the lifecycle resumes, it launches a coroutine in the given scope that flips the shared
 * boolean every 400 ms. It then returns a CancelJobOnDispose that holds the effect scope and a Ref
 * to the launched job.
 */
package app.banner

import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class LifecycleCoroutineEffect(
    private val scope: CoroutineScope,
    private val visibleState: MutableState<Boolean>
) : (LifecycleResumePauseEffectScope) -> CancelJobOnDispose {
    override fun invoke(p1: LifecycleResumePauseEffectScope): CancelJobOnDispose {
        val jobRef = Ref.ObjectRef<Job?>()
        jobRef.element = scope.launch {
            // The loop has no exit of its own, so it stops only when its job or scope is
            // cancelled.
            while (true) {
                delay(400L)
                visibleState.value = !visibleState.value
            }
        }
        return CancelJobOnDispose(
            scope = p1,
            jobRef = jobRef
        )
    }
}
