package app.textfield2

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

/**
 * A one-line text field with [label] as its placeholder and [trailingContent] at its end (a fixed
 * suffix such as an email's domain); [focusRequester] lets the screen focus it.
 */
@Composable
fun AppTextField(
    value: () -> String,
    label: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    trailingContent: (@Composable () -> Unit)? = null,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    focusRequester: FocusRequester? = null,
) {
    VerificationTextField(
        placeHolder = label,
        onValueChanged = onValueChange,
        getValue = value,
        modifier = modifier,
        trailingContent = trailingContent,
        keyboardActions = keyboardActions,
        keyboardOptions = keyboardOptions,
        focusRequester = focusRequester,
    )
}
