/*
 * A flow collector that calls onVisible for every value it receives. It ignores the value itself.
 */
package app.ui.components

import kotlinx.coroutines.flow.FlowCollector

class EnabledEmitter(
    private val onVisible: () -> Unit
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onVisible()
    }
}
