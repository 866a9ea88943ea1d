/*
 * Drives the popup screen: the list comes from saved state, and user actions become events sent
 * through the base view model's sendEvent. A plain close only dismisses. The weekly close first
 * stores the current time in the parameter repository, then dismisses, inside viewModelScope.
 */
package co.vellezo.offerwall.base.presenter.popup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import co.vellezo.offerwall.base.presenter.base.AOViewModel
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.model.entity.AOPopup

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class AOPopupViewModel(
    private val parameterRepository: ParameterRepository,
    savedStateHandle: SavedStateHandle,
) : AOViewModel<AOPopupEvent>() {

    /**
     * Starts as an empty list when nothing is saved under KEY_POPUPS, and updates whenever that
     * key is set.
     */
    val popups: StateFlow<List<AOPopup>> = savedStateHandle.getStateFlow(KEY_POPUPS, emptyList<AOPopup>())

    fun onPopupClick(position: Int, popup: AOPopup) {
        sendEvent(AOPopupEvent.OnPopupClick(position, popup))
    }

    fun onCloseClick() {
        sendEvent(AOPopupEvent.Dismiss)
    }

    // Remembers when the popup was closed so it is not shown again for a while.
    fun onWeeklyCloseClick() {
        viewModelScope.launch {
            // Written before Dismiss is sent, so the time is stored before the screen closes.
            parameterRepository.popupLastShowAt = System.currentTimeMillis()
            sendEvent(AOPopupEvent.Dismiss)
        }
    }

    companion object {
        const val KEY_POPUPS = "popups"
    }
}
