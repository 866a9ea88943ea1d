package app.defaults

import com.meltatec.feature.ably.domain.dto.select.Selection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.navigation.ResultEvent
import screen.ScreenContext
import screen.ScreenViewModel

class SelectionState(
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {

    /**
     * With no "REQUEST" entry the list is empty, so the index flow starts empty.
     */
    val selections: List<Selection> =
        screenContext.savedState["REQUEST"] as List<Selection>? ?: emptyList()

    /**
     * Holds one index per selection, in the same order.
     */
    private val _selectedIndexState = MutableStateFlow(selections.map { it.selectedIndex })
    val selectedIndexState = _selectedIndexState.asStateFlow()

    private val _defaultIndexState = MutableStateFlow<Int?>(0)
    val defaultIndexState = _defaultIndexState.asStateFlow()

    /** The chosen option of each selection; the sheet's options write it. */
    val selectedIndices get() = _selectedIndexState

    /** The selection whose options are open (null: none); the sheet's cards and options move it. */
    val defaultIndices get() = _defaultIndexState

    /** Returns the chosen options once every selection has one; sends nothing before. */
    fun onSubmit() {
        if (_selectedIndexState.value.all { it != null }) emit(ResultEvent(mapOf("RESPONSE" to _selectedIndexState.value)))
    }
}
