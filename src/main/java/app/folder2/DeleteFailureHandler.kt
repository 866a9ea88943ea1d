/*
 * Turns a delete failure into an error dialog event with the delete-failure message, emitted on
 * the view model.
 */
package app.folder2

import app.navigation.UiEvent
import com.garlatec.android.R

class DeleteFailureHandler(val target: FolderGoodsViewModel) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        target.emit(
            UiEvent.ErrorDialogEvent(throwable, R.string.fail_to_delete)
        )
    }
}
