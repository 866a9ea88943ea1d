/*
 * Starts action only when there is no earlier job or that job has completed. The 500 ms delay
 * keeps the job active afterward, so calls within that window are ignored.
 */
package app.flow2

import app.constants4.FilterLoader
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import screen.ScreenContext

class LaunchOnce(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val scope: ScreenContext,
    private val context: CoroutineContext,
    private val action: FilterLoader,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (jobRef.element == null || jobRef.element?.isCompleted == true) {
            jobRef.element = scope.launch(context) {
                action(value)
                delay(500)
            }
        }
    }
}
