/*
 * If enabled, calls d() on the sheet state and then the callback after d() returns; otherwise it
 * calls only c().
 */
package live.ui

import androidx.compose.material.ModalBottomSheetState

class ToggleInvoker(
    private val enabled: Boolean,
    private val toggleSource: ModalBottomSheetState,
    private val callback: () -> Unit
) {
    suspend fun run() {
        if (enabled) {
            toggleSource.d()
            callback()
        } else {
            toggleSource.c()
           }
    }
}
