/*
 * Shows an error dialog with the fail-to-delete message for any failure passed to it.
 */
package app.camera.util

import app.navigation.UiEvent
import com.garlatec.android.R

class FolderDeleteErrorHandler(
    private val viewModel: FolderGoodsViewModel,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.emit(UiEvent.ErrorDialogEvent(throwable, R.string.fail_to_delete))
    }
}
