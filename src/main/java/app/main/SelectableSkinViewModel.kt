/*
 * Backs a skin picker that reads its title, sections and first choice from saved state under
 * "selectable_skin_info". It exposes the choice as flows and, on submit, returns the chosen key as
 * a ResultEvent. With no sections, it logs a warning and emits a null result at once from init.
 */
package app.main

import androidx.lifecycle.SavedStateHandle
import app.navigation.ResultEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.ErrorLogger
import screen.ScreenContext
import screen.ScreenViewModel

class SelectableSkinViewModel(
    savedStateHandle: SavedStateHandle,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {

    val title: String
    val sections: List<SelectableSkinInfoParam.SkinSection>

    private val _selectedSkin: MutableStateFlow<SelectableSkinInfoParam.SkinInfoItem?>
    /**
     * A read-only view of the same flow that selectedSkin exposes for writing.
     */
    val selectedSkinState: StateFlow<SelectableSkinInfoParam.SkinInfoItem?>

    /** The chosen skin; the sheet's buttons write it. */
    val selectedSkin: MutableStateFlow<SelectableSkinInfoParam.SkinInfoItem?> get() = _selectedSkin

    init {
        val param = savedStateHandle.get<SelectableSkinInfoParam>("selectable_skin_info")
        // A missing param gives an empty title and no sections, which then leads to the null
        // result below.
        title = param?.title ?: ""
        sections = param?.sections ?: listOf()

        _selectedSkin = MutableStateFlow(param?.initialSelectedItem)
        selectedSkinState = _selectedSkin.asStateFlow()

        if (sections.isEmpty()) {
            ErrorLogger.warn("sections is empty list")
            emit(ResultEvent(null))
        }
    }

    /** Returns the chosen skin's key; sends nothing while no skin is chosen. */
    fun onClickSubmit() {
        _selectedSkin.value?.let {
            // The result map holds only the key under "selectable_skin_info_result", not the whole
            // item.
            emit(ResultEvent(mapOf("selectable_skin_info_result" to it.key)))
        }
    }
}
