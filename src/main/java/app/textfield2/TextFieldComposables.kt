package app.textfield2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.fieldimpl.OutlinedTextField
import app.fieldimpl.OutlinedTextFieldWithDecoration
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import androidx.compose.ui.focus.FocusRequester

/**
 * Wraps OutlinedTextFieldWithDecoration with fixed theme colors and label style; other arguments
 * pass through. The remembered defaults for actionResize and state keep one instance per call site
 * across recompositions. Pass a state to hoist or share it.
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
    readOnly: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,

    shape: Shape = RoundedCornerShape(4.dp),

    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,

    inputAlignment: Alignment.Horizontal = Alignment.Start,
    actionResize: (Any?) -> Unit = remember { {} },

    state: FocusRequester = remember { FocusRequester() }
) {
    // Focus and container colors are read from AppTheme on each recomposition, so theme switches
    // apply. Border colors and the base container color are fixed AppColors values.
    OutlinedTextFieldWithDecoration(
        getText = getText,
        onValueChange = onValueChanged,
        textStyle = textStyle,
        placeholderColor = placeholderColor,
        focusedColor = AppTheme.getSemanticColor().focused,
        containerColorFocus = AppTheme.getSemanticColor().containerFocused,
        containerColorDisabled = AppTheme.getSemanticColor().containerDisabled,
        containerColor = AppColors.Orange100,
        labelTextStyle = AppTypography.bodyText,
        borderColorDisabled = AppColors.Grey300,
        borderColorFocus = AppColors.Teal100,
        borderColorError = AppColors.Orange100,
        borderColorErrorDisabled = AppColors.Grey200,
        shape = shape,
        modifier = modifier,
        trailingIconModifier = trailingIconModifier,
        leadingIconModifier = leadingIconModifier,
        placeholderPadding = Modifier.padding(start = 8.dp, top = 8.dp),
        placeholder = placeHolder,
        enabled = enabled,
        readOnly = readOnly,
        minLines = minLines,
        maxLines = maxLines,
        keyboardActions = keyboardActions,
        keyboardOptions = keyboardOptions,
        actionResize = actionResize,
        inputAlignment = inputAlignment,
        state = state
    )
}

/**
 * Variant that takes a caller-supplied decorationBox. It has no readOnly, icon or inputAlignment
 * parameters, and uses the same remembered defaults as TextField.
 */
@Composable
fun BasicTextField(
    getText: () -> String,
    placeHolder: String,
    onValueChanged: (String) -> Unit,
    decorationBox: ComposableLambda,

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
    // label uses labelText rather than bodyText.
    OutlinedTextField(
        getText = getText,
        onValueChange = onValueChanged,
        placeholder = placeHolder,
        placeholderTextStyle = placeholderTextStyle,
        focusedColor = AppTheme.getSemanticColor().focused,
        containerColorFocus = AppTheme.getSemanticColor().containerFocused,
        containerColorDisabled = AppTheme.getSemanticColor().containerDisabled,
        containerColor = AppColors.Orange100,
        labelTextStyle = AppTypography.labelText,
        borderColorDisabled = AppColors.Grey300,
        borderColorFocus = AppColors.Teal100,
        borderColorError = AppColors.Orange100,
        borderColorErrorDisabled = AppColors.Grey200,
        shape = shape,
        decorationBox = decorationBox,
        modifier = modifier,
        placeholderPadding = Modifier.padding(start = 12.dp, top = 8.dp),
        enabled = enabled,
        minLines = minLines,
        maxLines = maxLines,
        keyboardActions = keyboardActions,
        keyboardOptions = keyboardOptions,
        actionResize = actionResize,
        state = state
    )
}
