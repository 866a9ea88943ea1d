/*
 * Shows an error dialog with the fail-to-make-folder message for any failure passed to it.
 */
package app.camera.util

import app.navigation.UiEvent
import com.garlatec.android.R

class FolderMakeErrorHandler(
    private val viewModel: FolderSelectViewModel,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.emit(UiEvent.ErrorDialogEvent(throwable, R.string.fail_to_make_folder))
    }
}
