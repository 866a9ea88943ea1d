/*
 * Reads an optional "title" argument from saved state and exposes it as a mutable flow plus two
 * flags for whether a title is present.
 */
package app.camera.util

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import screen.ScreenContext
import screen.ScreenViewModel

class FolderTitleViewModel(
    handle: SavedStateHandle,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {
    val hasTitle: Boolean

    val titleFlow: MutableStateFlow<String>
    val hasTitleState: StateFlow<Boolean>

    init {
        val title = handle.get<String>("title").orEmpty()
        // hasTitle is fixed at creation using isNotEmpty, while hasTitleState follows later
        // titleFlow changes using isNotBlank. A title of "  " therefore gives true here but false
        // there.
        hasTitle = title.isNotEmpty()
        titleFlow = MutableStateFlow(title)
        hasTitleState = titleFlow
            .map { it.isNotBlank() }
            .stateIn(screenContext, SharingStarted.WhileSubscribed(), false)
    }
}
