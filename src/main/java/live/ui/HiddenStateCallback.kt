/*
 * Calls the callback only when enabled is true and b() on the sheet state returns
 * ModalBottomSheetValue.Hidden.
 */
package live.ui

import androidx.compose.material.ModalBottomSheetState
import l2.ModalBottomSheetValue

class HiddenStateCallback(
    private val stateSource: ModalBottomSheetState,
    private val enabled: Boolean,
    private val callback: () -> Unit
) {
    fun run() {
        if (stateSource.b() == ModalBottomSheetValue.Hidden && enabled) {
            callback()
           }
    }
}
