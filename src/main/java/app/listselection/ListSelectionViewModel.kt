/*
 * Exposes a list selection screen's items, selected key and query name from its SavedStateHandle.
 * The list and the selection are provided as flows.
 */
package app.listselection

import com.meltatec.feature.ably.domain.dto.component.filter.FilterSingleItem
import androidx.lifecycle.SavedStateHandle
import app.coroutine.savedStateProperty
import screen.ScreenContext
import screen.ScreenViewModel

class ListSelectionViewModel(
    handle: SavedStateHandle,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {

    val listState = handle.getStateFlow("list", emptyList<FilterSingleItem>())
    val selectedState = handle.savedStateProperty<String?>(key = "selected", initialValue = null)

    val selectedFlow = selectedState.stateFlow
    /**
     * Read once at construction; it is null when the key is absent.
     */
    val queryName = handle.get<String>("__QUERY_NAME")

}
