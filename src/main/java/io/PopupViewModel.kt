/*
 * Backs the main popup dialog. It reads the popup and two logging maps from saved state, under the
 * keys the flow view model sends. On creation it logs a view event and marks the popup checked.
 * Clicks and closes are logged with the popup's link and serial plus the analytics map. A click
 * opens the popup's deeplink and returns isPopupClicked true, while every close path returns an
 * empty result.
 */
package io

import androidx.lifecycle.SavedStateHandle
import com.meltatec.feature.popup.entity.Popup
import com.meltatec.util.entity.logging.plus
import analytics.AnalyticsEvent
import app.popup.flow.PopupDataSource
import screen.ScreenContext
import screen.ScreenViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.navigation.NavigationRequest
import app.navigation.ResultEvent

class PopupViewModel(
    savedStateHandle: SavedStateHandle,
    val popupRepository: PopupDataSource,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {
    val popupState: StateFlow<Popup?> = savedStateHandle.getStateFlow<Popup?>("POPUP", null)
    /**
     * These are unchecked casts, and a missing key gives null.
     */
    private val analyticsLogging = savedStateHandle["logging_analytics"] as Map<String, Any>?
    private val ablyOnlyLogging = savedStateHandle["logging_ablyonlylog"] as Map<String, Any>?

    init {
        screenContext.retainedState.trackEventObject(
            AnalyticsEvent.VIEW_MAIN_EVENT_POPUP,
            params = popupState.value?.popupParams() + analyticsLogging,
            extras = ablyOnlyLogging
        )

        // The checked mark is only set when a popup is present, and it runs in the screen's scope.
        popupState.value?.run {
            screenContext.launch {
                popupRepository.setPopupChecked(sno)
            }
        }
    }

    fun onPopupClicked() {
        popupState.value?.run {
            screenContext.retainedState.trackEventObject(
                AnalyticsEvent.CLICK_MAIN_EVENT_POPUP,
                47,
                params = popupParams() + analyticsLogging,
                extras = ablyOnlyLogging
            )

            emit(NavigationRequest.DeeplinkFactory.create(link))

            // This is emitted after the deeplink request, and it is what makes the flow's
            // suspended call resume with true.
            emit(ResultEvent(mapOf("isPopupClicked" to true)))
        }
    }

    fun onCloseClicked() {
        logPopupClose()
        emit(ResultEvent(emptyMap()))
    }

    /** "Not today": the dismissal date is stored (no popup again until tomorrow), then the popup closes. */
    fun dismissForToday() {
        // The fetch is launched without being awaited, so the close is logged and emitted at once.
        screenContext.launch { popupRepository.fetchLoggableItem() }
        onCloseClicked()
    }

    /** The popup page closed itself; the deeplink its close message names (if any) is opened. */
    fun closeWebView(afterDeeplink: String?) {
        afterDeeplink?.let { emit(NavigationRequest.DeeplinkFactory.create(it)) }
        onCloseClicked()
    }

    fun logPopupClose() {
        screenContext.retainedState.trackEventObject(
            AnalyticsEvent.CLOSE_MAIN_EVENT_POPUP,
            params = popupState.value?.popupParams() + analyticsLogging,
            extras = ablyOnlyLogging
        )
    }

    companion object {
        /**
         * For example, a popup with sno 5 gives POPUP_SNO "5".
         */
        fun Popup.popupParams() = mapOf(
            "DEEPLINK" to link,
            "POPUP_SNO" to sno.toString()
        )
    }
}
