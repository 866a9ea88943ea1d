/*
 * Writes each focus change's isFocused value into the shared state, replacing the earlier value.
 */
package app.zenvizo

import androidx.compose.ui.focus.FocusState
import androidx.compose.runtime.MutableState

class StateUpdater(private val state: MutableState<Boolean?>) : (FocusState) -> Unit {
    override fun invoke(input: FocusState) {
        val status = input.isFocused
        state.value = status
    }
}
