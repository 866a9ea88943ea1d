/*
 * Shows one main event popup whose data and logging maps arrive through saved state, logs its view
 * and click, and closes the screen. Construction logs the view event first, then launches a
 * repository call that marks the popup as checked by its sno. A click logs with the same
 * parameters, sends an effect built from the popup link, then finishes the screen.
 */
package com.meltatec.feature.popup.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.effect.global.GlobalEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.popup.analytics.PopupAnalyticsEvent
import com.meltatec.feature.popup.data.PopupRepository
import com.meltatec.feature.popup.entity.Popup
import com.meltatec.util.entity.logging.plus
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MainPopupViewModel(
    savedStateHandle: SavedStateHandle,
    private val popupRepository: PopupRepository,
    screenContext: ScreenContext
) : BaseViewModel(screenContext) {

    /**
     * The key must match the argument name PopupOpenViewModel passes; a null value skips the check
     * call and makes clicks do nothing, though the view event is still logged with the analytics
     * map alone.
     */
    val popupFlow: StateFlow<Popup?> = savedStateHandle.getStateFlow("POPUP", null)
    private val loggingAnalytics: Map<String, Any?>? = savedStateHandle["logging_analytics"]
    private val loggingInhouse: Map<String, Any?>? = savedStateHandle["logging_inhouse"]

    init {
        analytics.logView(
            PopupAnalyticsEvent.VIEW_MAIN_EVENT_POPUP,
            params = popupFlow.value?.buildLoggingParams() + loggingAnalytics,
            inhouseParams = loggingInhouse
        )
        checkPopup()
    }

    private fun checkPopup() {
        popupFlow.value?.let {
            val sno = it.sno
            screenContext.launch { popupRepository.setCheckPopup(sno) }
        }
    }

    /**
     * Shared by view and click logging so both events carry the same deeplink and popup sno, the
     * sno as a string.
     */
    private fun Popup.buildLoggingParams(): Map<String, Any?> {
        return mapOf(
            "DEEPLINK" to link,
            "POPUP_SNO" to sno.toString()
        )
    }

    fun onPopupClick() {
        popupFlow.value?.let {
            analytics.logClick(
                PopupAnalyticsEvent.CLICK_MAIN_EVENT_POPUP, 31,
                it.buildLoggingParams() + loggingAnalytics, loggingInhouse
            )
            // The link effect is sent before FinishEffect, so navigation is requested before this
            // screen closes.
            sendAction(GlobalEffect.fromLink(it.link))
            dismiss()
        }
    }

    fun dismiss() {
        sendAction(FinishEffect())
    }
}
