/*
 * Fetches a popup from the repository and, if one exists, requests navigation to the main popup
 * screen, passing the popup item and its two logging maps as arguments. A null result sends
 * nothing.
 */
package com.meltatec.feature.popup.viewmodel

import com.meltatec.arch.presentation.effect.global.GlobalEffects
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.navigation.NavigationTarget
import com.meltatec.feature.popup.data.PopupRepository

class PopupOpenViewModel(
    private val popupRepository: PopupRepository,
    screenContext: ScreenContext
) : BaseViewModel(screenContext) {

    suspend fun openPopup() {
        // These argument keys are the same keys MainPopupViewModel reads from its saved state, so
        // renaming one side breaks the other.
        popupRepository.getPopup()?.let {
            sendAction(
                GlobalEffects.FilterSingleEffect(
                    NavigationTarget.MAIN_POPUP,
                    mapOf(
                        "POPUP" to it.item,
                        "logging_analytics" to it.logging.analytics,
                        "logging_inhouse" to it.logging.inhouse
                    ),
                    screenContext.savedStateHandle
                )
            )
        }
    }
}
