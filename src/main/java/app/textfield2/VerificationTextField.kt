/*
 * Wraps the material outlined text field with the app's field text style, a tertiary-coloured
 * placeholder, 4dp rounded corners and single-line input. The value is read through getValue on
 * each recomposition, and every edit goes to onValueChanged.
 */
package app.textfield2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import app.ui2.AppTypography

/**
 * One-line input of a verification code or address. The supporting text shows under the field
 * whenever given, and in the error colour when [showError] is set; [trailingContent], when given,
 * stands at the field's end.
 */
@Composable
fun VerificationTextField(
    placeHolder: String,
    onValueChanged: (String) -> Unit,
    getValue: () -> String,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    supportingText: String? = null,
    showError: Boolean = true,
    trailingContent: (@Composable () -> Unit)? = null,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    focusRequester: FocusRequester? = null,
) {
    // isError needs both conditions. With the default showError of true, any supporting text is
    // shown as an error, so a plain hint must pass false. With no supporting text the field is
    // never in error. The focus requester is attached only when one is given.
    OutlinedTextField(
        value = getValue(),
        onValueChange = onValueChanged,
        modifier = if (focusRequester != null) modifier.focusRequester(focusRequester) else modifier,
        readOnly = readOnly,
        textStyle = AppTypography.fieldText,
        placeholder = {
            Text(text = placeHolder, style = AppTypography.fieldText, color = AppTheme.semanticColor.textTertiary)
        },
        supportingText = supportingText?.let { text -> { Text(text = text, style = AppTypography.caption) } },
        trailingIcon = trailingContent,
        isError = showError && supportingText != null,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        shape = RoundedCornerShape(4.dp),
    )
}
