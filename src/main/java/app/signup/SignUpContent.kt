package app.signup

import app.verification.AccountModel
import android.view.View
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.button.ButtonColors2
import com.garlatec.android.R
import app.folder.detail.ConsentSupplier
import app.folder.detail.FlowListSupplier
import app.folder.detail.PromotionConsentSupplier
import app.compose.wrappers.AgreementsSection
import app.compose.wrappers.signUpInputField
import app.ui2.DropdownDateBox
import java.util.Date
import verification.TextFieldValueState
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.signup2.SignUpViewModel
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.platform.testTag

/**
 * Content of the sign-up screen: the scrollable form (credential fields, birthday and
 * agreements) followed by the sign-up button.
 */
@Composable
fun SignUpContent(
    padding: PaddingValues,
    scrollState: ScrollState,
    focusManager: FocusManager,
    viewModel: SignUpViewModel,
    view: View,
    enabled: Boolean,
    showEmailFields: Boolean,
    isDarkMode: Boolean,
    birthDate: Date?,
    isBirthDateValid: Boolean,
    onBirthdayClick: () -> Unit,
    agreements: AccountModel.LicenseAgreementState?,
    isEmailSignUp: Boolean,
    isSocialSignUp: Boolean,
    email: () -> TextFieldValueState,
    onEmailChange: (String) -> Unit,
    password: () -> TextFieldValueState,
    onPasswordChange: (String) -> Unit,
    confirmPassword: () -> TextFieldValueState,
    onConfirmPasswordChange: (String) -> Unit,
    name: () -> TextFieldValueState,
    onNameChange: (String) -> Unit,
) {
    val modifier = Modifier
    val spacing24 = 24f
    val spacing16 = 16f
    // Root column: the scrollable form above, the sign-up button below it.
    Column(
        modifier = Modifier.sentryTag("AblySignUpScreen").then(modifier.padding(padding).fillMaxHeight(1.0f)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A weight of 1.0f with fill = true gives this column the height left over by the root
        // column. The sign-up button sits outside the scrolling area, so it stays visible
        // however long the form gets. Form children are spaced 24 apart, input fields 16 apart,
        // and the birthday block 8 apart.
        Column(
            modifier = Modifier.sentryTag("AblySignUpScreen").then(
                Modifier.weight(1.0f, true).verticalScroll(scrollState)
                    .padding(horizontal = Dp(spacing16), vertical = Dp(spacing24))
            ),
            verticalArrangement = Arrangement.spacedBy(Dp(spacing24)),
            horizontalAlignment = Alignment.Start,
        ) {
            // Input fields column
            Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(Dp(spacing16))) {
                // The email field appears for email sign-up and for any sign-up that is not social.
                // Password, confirmation and name appear only when isEmailSignUp is true. With both
                // flags false, the email field is the only input.
                if (isEmailSignUp || !isSocialSignUp) {
                    // The focus requester is created once; the effect keyed on Unit moves the
                    // focus to the email field when the form first shows.
                    val focusRequester = remember { FocusRequester() }
                    LaunchedEffect(Unit) { focusRequester.requestFocus() }
                    // Only the email field receives focusRequester; the other fields get their own.
                    signUpInputField(
                        email, stringResource(R.string.email_hint), onEmailChange, Modifier.sentryTag("AblySignUpScreen"),
                        "이메일입력", false, false, KeyboardType.Email, focusRequester,
                    )
                }
                if (isEmailSignUp) {
                    signUpInputField(
                        password, stringResource(R.string.password_hint), onPasswordChange, Modifier.sentryTag("AblySignUpScreen"),
                        "비밀번호입력", true, false, KeyboardType.Password,
                    )
                    signUpInputField(
                        confirmPassword, stringResource(R.string.confirm_password), onConfirmPasswordChange,
                        Modifier.sentryTag("AblySignUpScreen"), "비밀번호확인", true, false, KeyboardType.Password,
                    )
                    signUpInputField(
                        name, stringResource(R.string.name_hint), onNameChange, Modifier.sentryTag("AblySignUpScreen"),
                        "이름입력", false, false, KeyboardType.Text,
                    )
                }
            }

            // The birthday block and the agreements are shown only when showEmailFields is false.
            if (!showEmailFields) {
                // The click wrapper is rebuilt whenever onBirthdayClick changes, so a new callback
                // from the caller is never ignored.
                val onClick = remember(onBirthdayClick) { FlowListSupplier(onBirthdayClick, 1) as () -> Unit }
                Column(
                    modifier = Modifier.sentryTag("SignBirthday").then(modifier),
                    verticalArrangement = Arrangement.spacedBy(Dp(8f)),
                ) {
                    // Dark mode wins over validity. In dark mode the label uses the inverse text
                    // colour even for an invalid birthday, while the guide text below still
                    // switches to the error colour.
                    val labelColor = when {
                        isDarkMode -> AppTheme.semanticColor.textInverse
                        !isBirthDateValid -> AppTheme.semanticColor.error
                        else -> AppTheme.semanticColor.textPrimary
                    }
                    DropdownDateBox(
                        placeHolder = stringResource(R.string.age_guide1),
                        modifier = Modifier.sentryTag("SignBirthday").then(modifier.testTag("생년월일 입력")),
                        date = birthDate,
                        color = labelColor,
                        onClick = onClick,
                    )
                    // A valid birthday shows age_guide2; an invalid one shows age_guide3. The guide
                    // text is offset by 12 so it lines up under the date box.
                    androidx.compose.material3.Text(
                        text = stringResource(if (isBirthDateValid) R.string.age_guide2 else R.string.age_guide3),
                        modifier = Modifier.sentryTag("SignBirthday").then(modifier.padding(horizontal = Dp(12f))),
                        color = if (isBirthDateValid) AppTheme.semanticColor.textSecondary else AppTheme.semanticColor.error,
                        style = AppTypography.captionStyle,
                    )
                }
            }

            // Terms agreements
            if (!showEmailFields) {
                // Null agreements render every checkbox unchecked. Each handler is rebuilt only
                // when viewModel changes.
                @Suppress("UNCHECKED_CAST")
                val handlers = remember(viewModel) {
                    listOf(
                        TermsAcceptanceHandler(viewModel), TermsToggleHandler(viewModel), TermsOrValidityCheck(viewModel, 0),
                        PrivacyConsentHandler(viewModel), SwitchLambda(viewModel, 0),
                        { accepted: Boolean -> viewModel.licenseAgreementModel.setConsent(AccountModel.ConsentType.AGE, accepted) },
                        AgeConsentHandler(viewModel), ActionAdapter(viewModel, 0), ConsentSupplier(viewModel, 1),
                        PromotionConsentSupplier(viewModel, 2),
                    )
                }
                // The arguments map by position onto AgreementsSection's parameters, so they must
                // follow its declared order.
                @Suppress("UNCHECKED_CAST")
                AgreementsSection(
                    agreements?.termsAccepted ?: false,
                    agreements?.privacyAccepted ?: false,
                    agreements?.ageAccepted ?: false,
                    agreements?.marketingAccepted ?: false,
                    handlers[0] as (Boolean) -> Unit,
                    handlers[1] as (Boolean) -> Unit,
                    handlers[2] as () -> Unit,
                    handlers[3] as (Boolean) -> Unit,
                    handlers[4] as () -> Unit,
                    handlers[5] as (Boolean) -> Unit,
                    handlers[6] as () -> Unit,
                    handlers[7] as (Boolean) -> Unit,
                    handlers[8] as () -> Unit,
                    handlers[9] as () -> Unit,
                    Modifier.sentryTag("AblySignUpScreen"),
                )
            }
        }

        // Sign-up button below the scrollable form. The handler is rebuilt if focusManager,
        // viewModel or view changes.
        val onSignUpClick = remember(focusManager, viewModel, view) { OnClickAction(focusManager, viewModel, view) }
        PrimaryButton(
            stringResource(R.string.sign_up_title),
            PrimaryButtonStyle.Large,
            ButtonColors2.GRAY,
            onSignUpClick,
            Modifier.sentryTag("AblySignUpScreen").then(
                modifier.fillMaxWidth(1.0f).padding(Dp(spacing16)).testTag("가입하기 버튼")
            ),
            enabled,
            false,
            null,
            null,
        )
    }
}
