package app.ui.component

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

// kind 0 forwards the value read from its argument; any other kind stores text field values of at most 200 characters
class ActionAdapter(private val delegate: Any, private val kind: Int) : Function1<Any, Any> { override fun invoke(p: Any): Any { when (kind) { 0 -> (delegate as Function1<Any?, Any?>).invoke((p as androidx.compose.ui.focus.FocusState).isFocused); else -> { if ((p as TextFieldValue).text.length <= 200) (delegate as MutableState<TextFieldValue>).value = p } }; return Unit } }
