/*
 * Lays out a verification text field beside an optional action button in a top-aligned row with
 * 16dp spacing. The field's text is read through getValue and changes are reported through
 * onValueChanged. The enabled flag applies to the button alone, so the field's editability is
 * controlled only by readOnly.
 */
@file:JvmName("VerificationInputFieldKt")

package app.ui.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.ui.button.ButtonColor
import app.textfield2.VerificationTextField
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle

/**
 * focusRequester defaults to one remembered in this composition, so a caller that needs to move
 * focus must pass its own. A null value is allowed and is forwarded as it is.
 */
@Composable
fun VerificationInputField(
    placeHolder: String,
    getValue: () -> String,
    keyboardActions: KeyboardActions,
    keyboardOptions: KeyboardOptions,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    buttonText: String? = null,
    enabled: Boolean = true,
    buttonColor: ButtonColor? = ButtonColor.GRAY,
    showError: Boolean = true,
    readOnly: Boolean = false,
    supportingText: String? = null,
    onButtonClick: (() -> Unit)? = null,
    focusRequester: FocusRequester? = remember { FocusRequester() },
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) is available because this call sits in RowScope. It gives the field whatever
        // width is left after the fixed 84dp button and the spacing.
        VerificationTextField(
            placeHolder = placeHolder,
            modifier = Modifier.weight(1f),
            onValueChanged = onValueChanged,
            getValue = getValue,
            readOnly = readOnly,
            supportingText = supportingText,
            showError = showError,
            keyboardActions = keyboardActions,
            keyboardOptions = keyboardOptions,
            focusRequester = focusRequester,
        )
        // With a null buttonText only the field is drawn, and buttonColor, enabled and
        // onButtonClick then have no effect.
        buttonText?.let {
            // A null buttonColor falls back to GRAY, the same as the default. A null onButtonClick
            // leaves the button enabled but doing nothing when pressed.
            PrimaryButton(
                text = it,
                style = PrimaryButtonStyle.Medium,
                color = buttonColor ?: ButtonColor.GRAY,
                onClick = {
                    onButtonClick?.invoke()
                },
                modifier = Modifier.width(84.dp),
                enabled = enabled,
            )
        }
    }
}
