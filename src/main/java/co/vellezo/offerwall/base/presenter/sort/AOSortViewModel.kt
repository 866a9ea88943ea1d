/*
 * Backs a sort-selection screen: it reads the currently selected id from saved state, exposes the
 * repository's sort types as a StateFlow, and turns user clicks into events sent from
 * viewModelScope coroutines.
 */
package co.vellezo.offerwall.base.presenter.sort

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import co.vellezo.offerwall.base.presenter.base.AOViewModel
import co.vellezo.offerwall.core.data.repo.AdsRepository
import co.vellezo.offerwall.model.entity.AOSortType
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class AOSortViewModel(
    adsRepository: AdsRepository,
    savedStateHandle: SavedStateHandle,
) : AOViewModel<AOSortEvent>() {

    /**
     * A missing key yields 0, so a screen opened without a selection reports id 0.
     */
    val selectedId: Int = savedStateHandle[KEY_SELECTED_ID] ?: 0

    /**
     * Holds an empty list until the repository emits; WhileSubscribed keeps the upstream running
     * for 5 seconds after the last collector leaves, so a brief resubscribe does not restart it.
     */
    val sortTypes: StateFlow<List<AOSortType>> = adsRepository.getSortTypes()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000L), emptyList())

    fun onCloseClicked() {
        viewModelScope.launch {
            sendEvent(AOSortEvent.Dismiss)
        }
    }

    /**
     * Each call launches its own coroutine, so every tap sends its own event.
     */
    fun onSortSelected(item: AOSortType) {
        viewModelScope.launch {
            sendEvent(AOSortEvent.OnSortSelected(item))
        }
    }

    companion object {

        const val KEY_SELECTED_ID = "selectedId"
    }
}
