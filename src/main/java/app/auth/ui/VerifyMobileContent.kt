/*
 * Holds two phone verification screens. The first wires a ResultMobileComponent, supplied through
 * stateProvider, into VerifyMobileLayout and derives whether the verify action is enabled. The
 * second lays out a title, a phone field whose action label sends the code, and a code entry field
 * that animates in while resendButtonVisibility is true. Field state is pulled through getter
 * lambdas, so only the derived values that read it recompose. On the second screen, both send
 * paths call onClickVerify and then mark verificationRequested.
 */
package app.auth.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.section.PhoneTextField
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.garlatec.android.R
import io.sentry.compose.SentryModifier.sentryTag
import linebutton.LineButtonColor
import mobilestate.ResultMobileComponent
import mobileverify.VerifyMobileLayout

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
    val codeTimer = remember {
        FocusRequester()
    }

    // Moves focus to the code input whenever a non-null state arrives
    val stateCollector = remember { VerifyStateCollector(stateFlow, codeTimer) }
    // Keyed only on Unit, so the collector starts once and runs until this composable leaves. The
    // remembered collector keeps the stateFlow and FocusRequester from the first composition.
    LaunchedEffect(Unit, stateCollector)

    // Derived so that this composable recomposes only when isRequesting changes, not on every
    // other change read through stateProvider.
    val isRequesting = remember {
        derivedStateOf { stateProvider().isRequesting }
    }

    val title = stringResource(R.string.verify_code)

    val keyboardActions = remember(onCloseClick) {
        KeyboardActions { onCloseClick() }
    }
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Done,
    )
    val verificationButtonTitle = stringResource(R.string.validation_complete)

    // All three conditions must hold. For example, canResend true, isVerified false and no request
    // in flight gives true, while a pending request or a completed verification gives false.
    val verifyEnabled = canResend && !isVerified && !isRequesting.value

    // The request lambda calls stateProvider at click time, so requestCode runs on whatever
    // component the provider returns then.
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


/**
 * 연락처 인증 컴포넌트를 생성하는 함수
 *
 * @param title 컴포넌트 타이틀 텍스트
 * @param getPhoneFieldState 연락처를 입력하는 텍스트 필드의 상태를 반환하는 함수
 * @param onPhoneChanged 연락처 텍스트를 입력할 때 발생되는 콜백
 * @param getConfirmCodeFieldState 인증 코드를 입력하는 텍스트 필드의 상태를 반환하는 함수
 * @param onConfirmCodeChanged 인증 코드 텍스트를 입력할 때 발생되는 콜백
 * @param verificationTimerText 인증 시간 타이머 텍스트
 * @param resendButtonVisibility "인증 코드 다시 보내기"와 인증 코드 입력 영역을 보여줄지 말지에 대한 여부
 * @param canVerifyMobile 연락처 인증 코드를 발송할 수 있는지에 대한 여부
 * @param canConfirmVerification 연락처 인증 여부
 * @param onClickVerify 인증 코드 발송 클릭 이벤트 콜백
 * @param onClickConfirm 연락처 인증 여부 클릭 이벤트 콜백
 * @param modifier 컴포넌트에 적용할 [Modifier]
 */
@Composable
public fun VerifyMobileContent(
    title: String,
    getPhoneFieldState: () -> VerificationFieldState,
    onPhoneChanged: (String) -> Unit,
    getConfirmCodeFieldState: () -> VerificationFieldState,
    onConfirmCodeChanged: (String) -> Unit,
    verificationTimerText: String,
    resendButtonVisibility: Boolean,
    canVerifyMobile: Boolean,
    canConfirmVerification: Boolean,
    onClickVerify: () -> Unit,
    onClickConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Sentry tag comes first, and the caller's modifier is applied before the 16 dp and 24 dp
    // padding, so that padding sits inside anything the caller adds.
    Column(
        modifier = Modifier.sentryTag(tag = "AblyVerifyMobileContent")
            .then(
                modifier.padding(
                    horizontal = 16.dp,
                    vertical = 24.dp,
                ),
            ),
        verticalArrangement = Arrangement.spacedBy(32.dp),
    ) {
        Text(
            text = title,
            modifier = Modifier
                .sentryTag(tag = "AblyVerifyMobileContent"),
            color = AppTheme.colors.titleText,
            style = AppTypography.titleStyle,
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            val isPhoneFieldEnabled by remember { derivedStateOf { getPhoneFieldState().enabled } }
            // Keyed on canVerifyMobile because it is a plain Boolean that derivedStateOf cannot
            // observe; without the key, the derived value would keep the first Boolean. The result
            // is true only when sending is allowed and the phone state reports valid.
            val isActionEnabled by remember(canVerifyMobile) { derivedStateOf { canVerifyMobile && getPhoneFieldState().isValid } }
            val phoneText by remember { derivedStateOf { getPhoneFieldState().text } }
            val focusRequester = remember { FocusRequester() }
            // Set once a verification code has been requested from this screen
            val verificationRequested = remember { mutableStateOf<Boolean?>(null) }

            // Runs once after the first composition, by which point focusRequester is attached to
            // the phone field below.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }

            PhoneTextField(
                stringResource(id = R.string.phone_number),
                { getPhoneFieldState().isError },
                KeyboardActions {
                    // Keyboard Done sends the code the same way as tapping the action label.
                    onClickVerify()
                    verificationRequested.value = true
                },
                KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done,
                ),
                onPhoneChanged,
                actionLabel = if (resendButtonVisibility) {
                    // The label switches to the resend text once the code area is shown, and uses
                    // the first-send text otherwise.
                    stringResource(id = R.string.send_verification_code_again)
                } else {
                    stringResource(id = R.string.verification_code)
                },
                isActionEnabled = isActionEnabled,
                enabled = isPhoneFieldEnabled,
                currentPhoneNumber = phoneText,
                onClickActionLabel = {
                    onClickVerify()
                    verificationRequested.value = true
                },
                focusRequester = focusRequester,
            )

            AnimatedVisibility(
                visible = resendButtonVisibility,
                modifier = Modifier.sentryTag(tag = "AblyVerifyMobileContent"),
            ) {
                // The null initial value of verificationRequested counts as false, so the code
                // field is told a request was made only after one of the two send paths sets it.
                VerificationCodeField(
                    onClickConfirm = onClickConfirm,
                    canConfirmVerification = canConfirmVerification,
                    canVerifyMobile = canVerifyMobile,
                    getConfirmCodeFieldState = getConfirmCodeFieldState,
                    onConfirmCodeChanged = onConfirmCodeChanged,
                    verificationTimerText = verificationTimerText,
                    verificationRequested = verificationRequested.value == true,
                )
            }
        }
    }
}
