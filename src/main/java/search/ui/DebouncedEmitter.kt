/*
 * Runs the stored action in the stored scope for every collected value, ignoring the value itself.
 */
package search.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class DebouncedEmitter(
    private val action: suspend CoroutineScope.() -> Unit,
    private val scope: CoroutineScope,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        action.invoke(scope)
    }
}
