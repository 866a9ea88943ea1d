package app.insets

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusStateUpdater(
    private val visible: MutableState<Boolean>,
    private val focused: MutableState<Boolean>,
) : (FocusState) -> Unit {

    override fun invoke(info: FocusState) {
        // Acts only when info.isFocused differs from visible. Turning visible resets focused, so an
        // earlier keyboard opening no longer counts.
        if (visible.value != info.isFocused) {
            visible.value = info.isFocused
            if (visible.value) {
                focused.value = false
            }
        }
    }
}
