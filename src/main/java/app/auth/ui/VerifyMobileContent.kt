package app.auth.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.garlatec.android.R
import linebutton.LineButtonColor
import mobilestate.ResultMobileComponent
import mobileverify.VerifyMobileLayout

/**
 * Phone code entry. The layout gets the request action, keyboard setup and focus requester from
 * here.
 */
@Composable
fun VerifyMobileContent(
    onCloseClick: () -> Unit,
    canResend: Boolean,
    isVerified: Boolean,
    stateProvider: () -> ResultMobileComponent,
    onInputChanged: (String) -> Unit,
    phoneNumber: String,
    stateFlow: MutableState<Any?>,
) {
    // Shared with VerifyMobileLayout, so the collector can move focus into the layout's field.
    val codeTimer = remember {
        FocusRequester()
    }

    // Moves focus to the code input whenever a non-null state arrives
    val stateCollector = remember { VerifyStateCollector(stateFlow, codeTimer) }
    LaunchedEffect(Unit, stateCollector)

    // Read through derivedStateOf so only a change in isRequesting recomposes, not every new state
    // object.
    val isRequesting = remember {
        derivedStateOf { stateProvider().isRequesting }
    }

    val title = stringResource(R.string.verify_code)

    // The IME Done key calls onCloseClick, the same action as closing.
    val keyboardActions = remember(onCloseClick) {
        KeyboardActions { onCloseClick() }
    }
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Done,
    )
    val verificationButtonTitle = stringResource(R.string.validation_complete)

    // Verify is enabled only when resending is allowed, the code isn't yet verified and no request
    // is in flight.
    val verifyEnabled = canResend && !isVerified && !isRequesting.value

    VerifyMobileLayout(
        title,
        { stateProvider().requestCode() },
        keyboardActions,
        keyboardOptions,
        onInputChanged,
        Modifier,
        verificationButtonTitle,
        verifyEnabled,
        LineButtonColor.BLUE,
        canResend,
        true,
        phoneNumber,
        onCloseClick,
        codeTimer,
    )
}
