package app.camera.util

import analytics.AnalyticsEvent
import com.garlatec.android.R
import kotlinx.coroutines.CoroutineScope
import app.navigation.DialogEvent
import app.navigation.UiEvent
/**
 * 폴더에서 선택한 상품 삭제
 */
internal class DeleteGoodsLambda(
    private val viewModel: FolderGoodsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope): Unit = with(viewModel) {
        // Suspends until the dialog is answered; if it is cancelled, nothing is removed and no
        // state changes.
        val confirm = screenContext.runEffect(
            DialogEvent.DialogParams(
                messageRes = R.string.goods_delete_confirm,
                positiveTextRes = R.string.delete,
                negativeTextRes = R.string.cancel,
            )
        )
        if (!confirm) return@with

        // Takes one snapshot of the selection; the selection is cleared only after the repository
        // call returns.
        val selectedGoodsIds = selectedGoodsIdsFlow.value.toList()
        val removeFolders = folderRepository.removeFolders(selectedGoodsIds)

        screenContext.tracker.sendEvent(AnalyticsEvent.COMPLETE_REMOVE_GOODS, 44)

        // Marks that a deletion happened, so the result later emitted by sendAnalyticsEvent
        // carries an empty map instead of null extras.
        editMode = true
        _selectedGoodsIds.value = emptySet()
        // Lowers the count by the number of entries returned, floored at zero: 5 with 2 returned
        // gives 3, and 1 with 3 returned gives 0 rather than -2.
        _totalCount.value = (_totalCount.value - removeFolders.size).coerceAtLeast(0)
        emit(UiEvent.ToastEffect(R.string.goods_delete_success))

        // When nothing is left, the result is emitted instead of pruning the list; otherwise items
        // whose goodsSno was returned are dropped and the list is republished.
        if (_totalCount.value == 0) {
            sendAnalyticsEvent()
        } else {
            items.removeAll { it.goodsSno in removeFolders }
            items.publish()
        }
    }
}
