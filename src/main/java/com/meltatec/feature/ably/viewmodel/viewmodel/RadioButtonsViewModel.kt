/*
 * Holds a radio-button choice screen's state, seeded from saved-state arguments, and returns the
 * choice when the screen finishes. The init block puts the items and first selection into a state
 * flow that the UI reads. executeSelection changes the selection, and submitSelection sends it
 * back in a finish effect with the no-selection entry turned into null.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.viewmodel.viewmodel.uistate.RadioButtonsUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class RadioButtonsViewModel(
    savedStateHandle: SavedStateHandle,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {
    private val mutableState: MutableStateFlow<RadioButtonsUiState>

    val uiState: StateFlow<RadioButtonsUiState>

    init {
        val title = savedStateHandle.get<String>("title").orEmpty()
        val items =
            buildList {
                // The no-selection entry always comes before any passed items, and it is the
                // starting selection when SELECTED_ITEM is absent.
                add(0, "선택 안 함")
                addAll(savedStateHandle.get<List<String>>("RADIO_BUTTONS_ITEMS").orEmpty())
            }
        mutableState =
            MutableStateFlow(
                RadioButtonsUiState(
                    title = title,
                    items = items,
                    selectedItem = savedStateHandle.get<String>("SELECTED_ITEM") ?: "선택 안 함",
                )
            )
        uiState = mutableState.asStateFlow()
    }

    /**
     * Stores the given text without checking that it is one of the items.
     */
    fun executeSelection(item: String) {
        mutableState.update {
            it.copy(selectedItem = item)
        }
    }

    fun submitSelection() {
        sendAction(
            FinishEffect(
                data = mapOf(
                    "SELECTED_ITEM" to
                            if (mutableState.value.selectedItem == "선택 안 함") {
                                null
                            } else {
                                mutableState.value.selectedItem
                            }
                )
            )
        )
    }

    companion object
}
