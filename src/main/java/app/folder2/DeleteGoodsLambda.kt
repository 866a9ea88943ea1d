/*
 * Deletes the selected goods once a confirmation dialog returns true. The selected ids go to
 * removeFolders, and the returned numbers become the filter for a refresh launched in the screen
 * context. Then the selection is cleared, a toast is shown and an analytics event is tracked.
 */
package app.folder2

import app.navigation.DialogEvent
import app.navigation.UiEvent
import analytics.AnalyticsEvent
import com.garlatec.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeleteGoodsLambda(private val viewModel: FolderGoodsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val confirm = viewModel.screenContext.runEffect<DialogEvent.DialogParams, Boolean>(DialogEvent.DialogParams(
            messageRes = R.string.goods_delete_confirm,
            positiveTextRes = R.string.delete,
            negativeTextRes = R.string.cancel)
        )
        // A declined dialog removes nothing and keeps the current selection.
        if (!confirm) return
        val deletedFolderSnos = viewModel.folderRepository.removeFolders(viewModel.selectedGoodsIdsFlow.value.toList())
        val filter: (Long) -> Boolean = { it in deletedFolderSnos }
        // The refresh runs in its own coroutine, so the steps below don't wait for it.
        viewModel.screenContext.launch {
            RefreshFoldersLambda(viewModel, filter).invoke()
        }
        viewModel.selectedGoodsIds.value = emptySet()
        viewModel.emit(UiEvent.ToastEffect(messageRes = R.string.goods_delete_success))
        viewModel.screenContext.retainedState.trackEventObject(AnalyticsEvent.COMPLETE_REMOVE_GOODS, 44)
    }
}
