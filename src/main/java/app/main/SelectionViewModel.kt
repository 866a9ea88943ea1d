/*
 * Backs a single-choice picker sheet. init reads the options, title and button text from
 * SavedStateHandle and keeps the current choice under "DEFAULT_DATA". setSelectedItem writes that
 * key and selection reads it. Cancel and submit each pass a ResultEvent to emit.
 */
package app.main

import androidx.lifecycle.SavedStateHandle
import app.coroutine.SavedStateProperty
import app.coroutine.savedStateProperty
import app.navigation.ResultEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import screen.ScreenViewModel
import screen.ScreenContext

class SelectionViewModel(
    savedStateHandle: SavedStateHandle,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {
    val options: List<String>
    val selectedState: SavedStateProperty<String>
    val selection: StateFlow<String>
    val title: String?
    val buttonText: String?
    val events = MutableSharedFlow<Any>()
    val eventFlow: SharedFlow<Any> = events.asSharedFlow()

    init {
        val notSelected: String? = savedStateHandle["NOT_SELECTED"]
        val items: List<String>? = savedStateHandle["VALUE_LIST"]
        // The NOT_SELECTED entry, when present, comes first. For example, "None" with VALUE_LIST
        // ["A","B"] gives ["None","A","B"].
        options = buildList {
            notSelected?.let {
                add(it)
            }
            addAll(items.orEmpty())
        }
        val v0 = options.firstOrNull()
        // If there are no options, the initial choice is "".
        val v = v0 ?: ""
        // Both properties share the "DEFAULT_DATA" key, so a value written through selectedState
        // shows up in selection. The default is used only while the key holds no value.
        selectedState = savedStateHandle.savedStateProperty("DEFAULT_DATA", v)
        selection = savedStateHandle.getStateFlow("DEFAULT_DATA", v)
        title = savedStateHandle["TITLE"]
        buttonText = savedStateHandle["BUTTON_TEXT"]
    }

    /** The picker settled on [item] (scrolled or tapped); none keeps an empty choice. */
    fun setSelectedItem(item: String?) {
        selectedState.value = item ?: ""
    }

    /** A tapped row becomes the choice. */
    fun onClickItem(item: String?) = setSelectedItem(item)

    /** Closes the sheet with no result. */
    fun onClickCancel() {
        emit(ResultEvent(null))
    }

    /** Returns the current choice to the caller under "bottom_picker_result". */
    fun onClickSubmit() {
        // The submitted value is whatever is stored under "DEFAULT_DATA" at the moment of the tap.
        emit(ResultEvent(mapOf("bottom_picker_result" to selection.value)))
    }
}
