/*
 * Suspending callback that runs the stored action only when enabled is true, ignoring the
 * coroutine scope it receives.
 */
package story.ui

import kotlinx.coroutines.CoroutineScope

class ConditionalAction(
    private val enabled: Boolean,
    private val action: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (this.enabled) {
            this.action()
        }
    }
}
