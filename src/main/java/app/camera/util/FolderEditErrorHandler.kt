/*
 * Shows an error dialog with the folder edit error message for any failure passed to it.
 */
package app.camera.util

import app.navigation.UiEvent
import com.garlatec.android.R

class FolderEditErrorHandler(
    private val viewModel: FolderListViewModel,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.emit(UiEvent.ErrorDialogEvent(throwable, R.string.folder_edit_error))
    }
}
