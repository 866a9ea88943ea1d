/*
 * Decides whether the main popup is shown and, if so, suspends until the dialog answers.
 * shouldShowPopup returns null when fetchPopups reports true, when no popup data exists, when a
 * web-page popup isn't ready within the wait, or after setChangingTab. Otherwise it emits a dialog
 * event with the popup and its logging maps, then resumes with whether the popup was clicked.
 */
package io

import app.popup.flow.PopupDataSource
import screen.ScreenContext
import screen.ScreenViewModel
import action.ActionStyle
import kotlinx.coroutines.suspendCancellableCoroutine
import app.navigation.DialogEvent
import kotlin.coroutines.resume

class PopupFlowViewModel(
    private val popupRepository: PopupDataSource,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {
    /** Set once the home pager is dragged between tabs: the header popup is then not shown. */
    private var changingTab = false

    fun setChangingTab() {
        changingTab = true
    }

    suspend fun shouldShowPopup(awaitReady: suspend (Long) -> Boolean): Boolean? {
        if (popupRepository.fetchPopups()) return null
        // 팝업 조회시 fetch된 데이터가 없으면 팝업은 출력되지 않음
        val popup = popupRepository.fetchPopupData() ?: return null

        if (popup.item.webviewUrl != null && !awaitReady(10000L)) {
            return null
        }
        if (changingTab) return null

        return suspendCancellableCoroutine { continuation ->
            val data = mapOf(
                "POPUP" to popup.item,
                "logging_analytics" to popup.logging.analytics,
                "logging_ablyonlylog" to popup.logging.ablyOnlyLog
            )
            emit(
                DialogEvent.ComponentActionSkinInfo(
                    ActionStyle.MAIN_POPUP,
                    data,
                    onResult = {
                    if (continuation.isActive) {
                        // The result is dropped if the coroutine was cancelled. A result map
                        // without isPopupClicked equal to true resumes with false.
                        continuation.resume(it["isPopupClicked"] == true)
                    }
                }
                )
            )
        }
    }
}
