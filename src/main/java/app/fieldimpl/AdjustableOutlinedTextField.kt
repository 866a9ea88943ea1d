package app.fieldimpl

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import app.ui2.AppTheme

/**
 * The input of [OutlinedTextField]: a text field of [getText]'s value in [textStyle] with a
 * [cursorColor] cursor, drawn inside [decorationBox] with [placeholder] over it while it is empty.
 * The caller draws the border and picks the colors; an edit longer than [maxLength] is dropped, and
 * focus changes go to [onFocusChanged]. [label], [isError] and [showError] are taken but not shown
 * (no caller shows them).
 */
@Composable
fun AdjustableOutlinedTextField(
    getText: () -> TextFieldValue,
    onValueChanged: (TextFieldValue) -> Unit,
    textStyle: TextStyle,
    onFocusChanged: (Boolean) -> Unit,
    cursorColor: Color,
    modifier: Modifier,
    label: String?,
    isError: Boolean,
    showError: Boolean,
    placeholder: String?,
    maxLength: Int,
    minLines: Int,
    maxLines: Int,
    keyboardOptions: KeyboardOptions?,
    keyboardActions: KeyboardActions?,
    focusRequester: FocusRequester?,
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit,
) {
    BasicTextField(
        value = getText(),
        onValueChange = { value -> if (value.text.length <= maxLength) onValueChanged(value) },
        modifier = modifier
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .onFocusChanged { onFocusChanged(it.isFocused) },
        textStyle = textStyle,
        keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
        keyboardActions = keyboardActions ?: KeyboardActions.Default,
        minLines = minLines,
        maxLines = maxLines,
        cursorBrush = SolidColor(cursorColor),
        decorationBox = { innerTextField ->
            decorationBox {
                Box {
                    // Read when the box draws, so the placeholder goes with the first character typed.
                    if (placeholder != null && getText().text.isEmpty()) {
                        BasicText(
                            text = placeholder,
                            style = textStyle.copy(color = AppTheme.getSemanticColor().textTertiary),
                        )
                    }
                    innerTextField()
                }
            }
        },
    )
}
