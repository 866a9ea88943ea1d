@file:JvmName("SignUpInputFieldKt")

package app.compose.wrappers

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.ranking.filter2.StateSupplier
import textfield.TextField
import verification.TextFieldValueState

@Composable
fun signUpInputField(
    getState: () -> TextFieldValueState,
    placeHolder: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    readOnly: Boolean = false,
    activated: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text,
    state: FocusRequester = remember { FocusRequester() },
) {
    val focusManager = LocalFocusManager.current
    // Both derived states are remembered without keys, so they keep reading the first getState
    // even if a new lambda is passed later. They update only when the values read through it
    // change.
    val isError by remember { derivedStateOf(CanProceedCheck(getState)) }
    val text by remember { derivedStateOf(StateSupplier(getState, 1)) }

    // Rebuilt only when the focus manager changes. Every IME action, not just Next, moves focus
    // down to the next field.
    val onNext = remember(focusManager) { ActionHandler(focusManager, 0) }
    val keyboardActions = KeyboardActions(
        onNext = onNext,
        onDone = onNext,
        onSearch = onNext,
        onSend = onNext,
        onPrevious = onNext,
        onGo = onNext
    )
    val keyboardOptions = KeyboardOptions(
        keyboardType = keyboardType,
        imeAction = ImeAction.Next
    )

    // Unlike the derived states, this is keyed on getState and rebuilt when a new lambda arrives.
    val onClick = remember(getState) { ResultValueGetter(getState) }
    TextField(
        onClick = onClick,
        onValueChanges = onValueChanged,
        placeHolder = placeHolder,
        modifier = modifier,
        label = label,
        isActive = null,
        isError = isError,
        text = text,
        width = 0L,
        activated = activated,
        isEditable = readOnly,
        prefix = 0,
        suffix = null,
        keyboardActions = keyboardActions,
        keyboardOptions = keyboardOptions,
        textStyle = null,
        state = state
    )
}
