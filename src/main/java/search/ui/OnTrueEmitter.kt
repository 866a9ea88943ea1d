/*
 * Calls onDone once per collected value, whatever that value is.
 */
package search.ui

import kotlinx.coroutines.flow.FlowCollector

class OnTrueEmitter(
    private val onDone: () -> Unit,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onDone.invoke()
    }
}
