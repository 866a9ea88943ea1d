/*
 * Calls c() on the sheet state and returns when that call does.
 */
package live.ui

import androidx.compose.material.ModalBottomSheetState

class SuspendAction(
    private val source: ModalBottomSheetState
) {
    suspend fun run() {
        source.c()
        }
}
