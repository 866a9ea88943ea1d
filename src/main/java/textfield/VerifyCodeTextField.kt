/*
 * Wraps Material 3's outlined text field as a single-line code input with 4dp corners and no state
 * of its own. It reads the text through getValue on each composition and reports edits through
 * onValueChanged. Only what the caller stores and returns through getValue is shown, so an edit
 * the caller ignores never appears.
 */
package textfield

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import app.ui2.AppTypography

/**
 * A verification code field: the text [getValue] gives, at most [maxLength] characters (longer
 * input is cut), with [placeHolder] while empty and [trailingContent] (a countdown) at its end.
 */
@Composable
fun VerifyCodeTextField(
    getValue: () -> String,
    placeHolder: String,
    onValueChanged: (String) -> Unit,
    trailingContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    maxLength: Int = Int.MAX_VALUE,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    // Input is cut before the callback sees it. For example, with maxLength 6, pasting 12345678
    // reports 123456. The default Int.MAX_VALUE leaves text unchanged.
    OutlinedTextField(
        value = getValue(),
        onValueChange = { onValueChanged(it.take(maxLength)) },
        modifier = modifier,
        textStyle = AppTypography.fieldText,
        placeholder = {
            Text(text = placeHolder, style = AppTypography.fieldText, color = AppTheme.semanticColor.textTertiary)
        },
        trailingIcon = trailingContent,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        shape = RoundedCornerShape(4.dp),
    )
}
