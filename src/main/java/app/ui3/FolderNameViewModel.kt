package app.ui3

import androidx.lifecycle.SavedStateHandle
import app.navigation.ResultEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import screen.ScreenContext
import screen.ScreenViewModel

/**
 * The folder name sheet (FOLDER_NAME): starts from the "title" argument (empty for a new folder)
 * and returns the typed name under "title".
 */
class FolderNameViewModel(
    savedStateHandle: SavedStateHandle,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {

    /** The name as typed. */
    val query = MutableStateFlow(savedStateHandle.get<String>("title").orEmpty())

    /** A folder name needs at least one character. */
    val submitEnabled: StateFlow<Boolean> =
        query.map { it.isNotBlank() }.stateIn(screenContext, SharingStarted.Eagerly, query.value.isNotBlank())

    /** Closes the sheet with the typed name as its result. */
    fun onClickSubmit() {
        if (query.value.isBlank()) return
        emit(ResultEvent(mapOf("title" to query.value)))
    }
}
