/*
 * Provides two themed text inputs, one wrapping material3's outlined field and one wrapping a bare
 * basic field drawn inside a caller-supplied decoration. Both read the current text from getText
 * on each composition and report edits only through onValueChanged, keeping no text state of their
 * own. The caller must therefore store the new value and recompose for typing to appear. Each also
 * attaches the given FocusRequester to the modifier, so whoever holds that requester can move
 * focus into the field.
 */
package app.textfield2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.style.TextAlign
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import androidx.compose.ui.focus.FocusRequester

/**
 * Wraps material3's OutlinedTextField with fixed theme colors; other arguments pass through (the
 * icon modifiers and actionResize have nothing to act on there). The remembered default state keeps
 * one focus requester per call site across recompositions. Pass a state to hoist or share it.
 */
@Composable
fun TextField(
    getText: () -> String,
    placeHolder: String,
    onValueChanged: (String) -> Unit,

    modifier: Modifier = Modifier,
    leadingIconModifier: Modifier = Modifier.padding(16.dp),
    trailingIconModifier: Modifier = Modifier,

    textStyle: TextStyle = AppTypography.fieldText,
    placeholderColor: Color = AppColors.Orange100,

    enabled: Boolean = true,
    readOnly: Boolean = false,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,

    shape: Shape = RoundedCornerShape(4.dp),

    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,

    inputAlignment: Alignment.Horizontal = Alignment.Start,
    actionResize: (Any?) -> Unit = remember { {} },

    state: FocusRequester = remember { FocusRequester() }
) {
    // Only Alignment.End right-aligns the input, so Start and CenterHorizontally both give
    // TextAlign.Start. The placeholder gets the original textStyle without this copy, so with End
    // the typed text sits right while the placeholder still starts at the left.
    OutlinedTextField(
        value = getText(),
        onValueChange = onValueChanged,
        modifier = modifier.focusRequester(state),
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle.copy(textAlign = if (inputAlignment == Alignment.End) TextAlign.End else TextAlign.Start),
        placeholder = { Text(text = placeHolder, style = textStyle, color = placeholderColor, modifier = Modifier.padding(start = 8.dp, top = 8.dp)) },
        minLines = minLines,
        maxLines = maxLines,
        shape = shape,
        keyboardActions = keyboardActions,
        keyboardOptions = keyboardOptions,
        // labelTextStyle = AppTypography.bodyText has no slot: no label text is passed, so the label stays empty.
        // borderColorErrorDisabled = AppColors.Grey200 has none either: material3's disabled border wins over error.
        colors = OutlinedTextFieldDefaults.colors(
            focusedLabelColor = AppTheme.getSemanticColor().focused,
            focusedContainerColor = AppTheme.getSemanticColor().containerFocused,
            disabledContainerColor = AppTheme.getSemanticColor().containerDisabled,
            unfocusedContainerColor = AppColors.Orange100,
            disabledBorderColor = AppColors.Grey300,
            focusedBorderColor = AppColors.Teal100,
            errorBorderColor = AppColors.Orange100,
        ),
    )
}

/**
 * Gives a field with no container colours or border of its own, with placeholderTextStyle doubling
 * as the style of the typed text. The inner BasicTextField call resolves to the foundation
 * composable, because its value and onValueChange arguments match that overload rather than this
 * wrapper.
 */
@Composable
fun BasicTextField(
    getText: () -> String,
    placeHolder: String,
    onValueChanged: (String) -> Unit,
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit,

    modifier: Modifier = Modifier,
    placeholderTextStyle: TextStyle = AppTypography.bodyText,
    shape: Shape = RoundedCornerShape(4.dp),

    enabled: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,

    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,

    actionResize: (Any?) -> Unit = remember { {} },
    state: FocusRequester = remember { FocusRequester() }
) {
    // Unlike TextField, the placeholder is inset 12.dp from the start rather than 8.dp, and the
    // caller's decorationBox draws around the input.
    BasicTextField(
        value = getText(),
        onValueChange = onValueChanged,
        modifier = modifier.focusRequester(state),
        enabled = enabled,
        textStyle = placeholderTextStyle,
        minLines = minLines,
        maxLines = maxLines,
        keyboardActions = keyboardActions,
        keyboardOptions = keyboardOptions,
        decorationBox = { innerTextField ->
            decorationBox {
                // Box stacks its children in call order from the same top-start origin, so the
                // placeholder is drawn first and the editable field is laid over it.
                Box {
                    // getText is called again here rather than reusing the value passed above, so
                    // the placeholder tracks the caller's latest text. For example, an empty
                    // string shows it, while a single space hides it.
                    if (getText().isEmpty()) {
                        Text(text = placeHolder, style = placeholderTextStyle, modifier = Modifier.padding(start = 12.dp, top = 8.dp))
                    }
                    // Called in every case, so the editable field stays in the layout and can take
                    // focus and input even while the placeholder is showing.
                    innerTextField()
                }
            }
        },
    )
}
