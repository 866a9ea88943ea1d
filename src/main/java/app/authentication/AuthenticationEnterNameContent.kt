/*
 * Renders the first authentication step from a FirstStepViewModel: a step label, a description, a
 * privacy banner, a name input field and a Next button. The view model's state flow is collected
 * once, and that single state feeds the field's text, its error flag and the button's enabled
 * flag. Typing goes to onNameChanged. Both the keyboard action and the button call onNext. On
 * first composition, a launched effect moves focus to the field, and the button's spinner follows
 * the loading flag of the view model's scope.
 */
package app.authentication

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.auth.FirstStepViewModel
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.button.ButtonColors2
import com.garlatec.android.R
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui.section.VerificationInputField
import bellarex.PrivacyWarningBanner

@Composable
fun AuthenticationEnterNameScreen(
    state: FirstStepViewModel,
    modifier: Modifier,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Collected once here so that the field text, error flag and enabled flag below all
        // recompose from the same snapshot of state.
        val stateFlow = state.state.collectAsState()
        val focusRequest = remember { FocusRequester() }
        // Keyed on Unit, so focus is requested once when the screen enters composition and not
        // again on later recompositions.
        LaunchedEffect(Unit, remember { EnterNameSuspendAction(focusRequest) })
        // ValueSupplier kind 0 yields true only when isValid is false and isChanged is true. An
        // untouched invalid field shows no error, while an edited invalid one does. Readers
        // recompose only when that result flips.
        val isError = remember { derivedStateOf(ValueSupplier(0, stateFlow)) }

        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(32.dp),
        ) {
            SuccessDescription()

            // The error message is passed as supporting text only while isError is true, so a
            // message already in state stays hidden until the user has edited the field.
            VerificationInputField(
                getValue = { stateFlow.value.text.orEmpty() },
                onValueChanged = state::onNameChanged,
                placeHolder = stringResource(R.string.authentication_enter_name_hint),
                showError = isError.value as Boolean,
                supportingText = stateFlow.value.errorMessage?.takeIf { isError.value as Boolean },
                keyboardActions = KeyboardActions(onAny = { state.onNext() }),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                focusRequester = focusRequest,
            )
        }

        val isLoading = state.scope.isLoading.collectAsState()
        // The button is enabled only when isValid is exactly true, so a null isValid leaves it
        // disabled.
        val enabled = remember { derivedStateOf { stateFlow.value.isValid == true } }

        PrimaryButton(
            text = stringResource(R.string.next),
            style = PrimaryButtonStyle.Large,
            color = ButtonColors2.GRAY,
            enabled = enabled.value,
            onClick = state::onNext,
            loading = isLoading.value,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
        )
    }
}

@Composable
private fun SuccessDescription() {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Fixed step indicator: this screen is step one of two.
        Text(
            text = "1/2",
            color = AppTheme.colors.primary,
            style = AppTypography.stepLabel,
        )
        Text(
            text = stringResource(R.string.authentication_enter_name_description),
            color = AppTheme.colors.secondary,
            style = AppTypography.description,
        )
        PrivacyWarningBanner(
            Modifier
                .fillMaxWidth(),
        )
    }
}
