package app.folder2

import app.navigation.DialogEvent
import app.navigation.ResultEvent
import com.garlatec.android.R
import kotlinx.coroutines.CoroutineScope

/**
 * Back handling of the folder detail screen: outside edit mode the screen finishes; in edit mode
 * it leaves edit mode, after a confirm dialog when [guardByEditingMode] is set.
 */
class ExitEditConfirm(
    private val viewModel: FolderGoodsViewModel,
    private val guardByEditingMode: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!viewModel.editMode.value) {
            viewModel.emit(ResultEvent(null))
            return
        }
        if (!guardByEditingMode) {
            viewModel.exitEditMode()
            return
        }
        // Declining keeps the screen in edit mode.
        val confirmed = viewModel.screenContext.runEffect<DialogEvent.DialogParams, Boolean>(
            DialogEvent.DialogParams(
                messageRes = R.string.cancel_edit_confirm,
                positiveTextRes = R.string.leave,
                negativeTextRes = R.string.cancel,
            )
        )
        if (confirmed) {
            viewModel.exitEditMode()
        }
    }
}
