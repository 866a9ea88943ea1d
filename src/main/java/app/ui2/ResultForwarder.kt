package app.ui2

import androidx.compose.ui.focus.FocusState

class ResultForwarder(@JvmField val callback:( ((Any?) -> Unit)?)) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        // A null callback drops the result; otherwise it receives it.isFocused.
        callback?.invoke(it.isFocused)
    }
}
