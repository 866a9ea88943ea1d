package app.defaults

import com.meltatec.feature.ably.domain.dto.select.Selection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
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

    private val _defaultIndexState = MutableStateFlow(0)
    val defaultIndexState = _defaultIndexState.asStateFlow()
}
