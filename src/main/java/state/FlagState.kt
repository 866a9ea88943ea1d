/*
 * Exposes a mutable boolean flag, which starts as false, and also offers it as a read-only
 * StateFlow.
 */
package state

import kotlinx.coroutines.flow.asStateFlow

class FlagState {
    val flag = kotlinx.coroutines.flow.MutableStateFlow(false)
    val enabledFlow = flag.asStateFlow()

}
