/*
 * Error callback that shows an error dialog with the thrown error and the rename-failure message.
 */
package folder.ui

import app.navigation.UiEvent
import com.garlatec.android.R
import screen.ScreenContext

class RenameFailureHandler(private val screenContext: ScreenContext) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        screenContext.emit(UiEvent.ErrorDialogEvent(error, R.string.fail_to_rename_folder))
    }
}
