/*
 * Fetches the sheet message for the needs type and, when adding impending goods, logs the
 * completion event. A bottom sheet becomes the action-result tab in the view model's UI state, a
 * toast message is emitted as a dialog event, and no message changes nothing.
 */
package app.filter.sync

import analytics.AnalyticsEvent
import app.navigation.DialogRoute
import kotlinx.coroutines.flow.update
import story.SheetMessage

class FetchGoodsStateAction(
    private val viewModel: RalroNoViewModel,
    private val needsType: String,
    private val isAddImpendingGoods: Boolean,
    private val selectedGoodsNotificationType: String,
) {
    suspend operator fun invoke() {
        val sheet = viewModel.storyRepository.fetchSheetMessage(needsType)

        // Logging runs before the sheet is checked, so it happens even when no message comes back.
        if (isAddImpendingGoods) {
            viewModel.logSimpleEvent(
                AnalyticsEvent.COMPLETE_RALNENIA_LIVE_NEEDS_NOTIFICATION,
                selectedGoodsNotificationType,
            )
        }

        when (sheet) {
            is SheetMessage.BottomSheet -> {
                // The view model's needs type switches to the selected type only when a bottom
                // sheet is shown.
                viewModel.needsType = selectedGoodsNotificationType
                viewModel.uiState.update {
                    it.copy(
                        visibleSheet = BroadcastTab.ACTION_RESULT,
                        actionSheet = sheet,
                        actionSheetKey = it.actionSheetKey + 1,
                    )
                }
            }

            is SheetMessage.Toast2 -> {
                viewModel.emit(DialogRoute.ToastEvent(message = sheet.message))
            }

            null -> Unit
        }
    }
}
