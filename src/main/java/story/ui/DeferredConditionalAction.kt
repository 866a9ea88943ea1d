/*
 * Runs the stored action when invoked from a coroutine, but only if enabled was true at
 * construction; the scope is ignored.
 */
package story.ui

import kotlinx.coroutines.CoroutineScope

class DeferredConditionalAction(
    private val enabled: Boolean,
    private val action: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (this.enabled) {
            this.action()
        }
    }
}
