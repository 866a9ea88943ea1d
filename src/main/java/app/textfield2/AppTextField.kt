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
    OutlinedTextField(
        value = value(),
        onValueChange = onValueChange,
        modifier = if (focusRequester != null) modifier.focusRequester(focusRequester) else modifier,
        textStyle = AppTypography.fieldText,
        placeholder = {
            Text(text = label, style = AppTypography.fieldText, color = AppTheme.semanticColor.textTertiary)
        },
        trailingIcon = trailingContent,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        shape = RoundedCornerShape(4.dp),
    )
}
