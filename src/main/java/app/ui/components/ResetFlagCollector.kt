/*
 * A flow collector that sets the shared Compose flag to false on every Unit event it receives.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class ResetFlagCollector(private val lambda_flag: MutableState<Boolean>) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        lambda_flag.value = false
    }
}
