/*
 * Builds the sign-up text field on a material OutlinedTextField and reads everything it shows from
 * a state supplier: the text, an error flag from CanProceedCheck and an optional supporting
 * message. Typed text goes out through onValueChanged and is never written back here, so the
 * caller must update the state the supplier returns. The derived states recompute only when
 * snapshot state read through the supplier changes. Focus moves down on any IME action unless the
 * caller passes its own KeyboardActions.
 */
@file:JvmName("SignUpInputFieldKt")

package app.compose.wrappers

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.ranking.filter2.StateSupplier
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import app.ui2.AppTypography
import verification.TextFieldValueState

/**
 * The focus requester defaults to one remembered per call site. Pass one in to focus this field
 * from outside.
 */
@Composable
fun signUpInputField(
    getState: () -> TextFieldValueState,
    placeHolder: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    isPassword: Boolean = false,
    activated: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text,
    state: FocusRequester = remember { FocusRequester() },
    imeAction: ImeAction = ImeAction.Next,
    onImeAction: KeyboardActions? = null,
) {
    val focusManager = LocalFocusManager.current
    // True only for an edited field marked invalid, so untouched fields show no error.
    val isError by remember { derivedStateOf(CanProceedCheck(getState)) }
    // Null here means no supporting text is shown.
    val text by remember { derivedStateOf(StateSupplier(getState, 1)) }

    // Rebuilt only when the focus manager changes. Unless the caller passes its own actions, every
    // IME action, not just Next, moves focus down to the next field.
    val onNext: androidx.compose.foundation.text.KeyboardActionScope.() -> Unit =
        remember(focusManager) { { focusManager.moveFocus(FocusDirection.Down) } }
    // Caller-supplied actions replace all six handlers at once.
    val keyboardActions = onImeAction ?: KeyboardActions(
        onNext = onNext,
        onDone = onNext,
        onSearch = onNext,
        onSend = onNext,
        onPrevious = onNext,
        onGo = onNext
    )
    // imeAction only chooses the keyboard key; keyboardActions decides what runs.
    val keyboardOptions = KeyboardOptions(
        keyboardType = keyboardType,
        imeAction = imeAction
    )

    // Remembered per supplier. Its result must be a String, or the cast below throws.
    val onClick = remember(getState) { ResultValueGetter(getState) }
    // The label is the field's test tag; password fields mask their text. The error message (the
    // second derived state) shows under the field once the field has been edited.
    OutlinedTextField(
        value = onClick.invoke() as String,
        onValueChange = onValueChanged,
        modifier = (if (label != null) modifier.testTag(label) else modifier).focusRequester(state),
        textStyle = AppTypography.fieldText,
        placeholder = {
            Text(text = placeHolder, style = AppTypography.fieldText, color = AppTheme.semanticColor.textTertiary)
        },
        supportingText = (text as String?)?.let { message -> { Text(text = message, style = AppTypography.caption) } },
        isError = isError,
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardActions = keyboardActions,
        keyboardOptions = keyboardOptions,
        singleLine = true,
        shape = RoundedCornerShape(4.dp),
    )
}
