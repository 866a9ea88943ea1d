/*
 * Builds the email sign-in screen in Compose and connects it to its view models. SignInRoute
 * collects the email, password and login-enabled flows into Compose state. It passes that state as
 * provider lambdas and view-model method references to the stateless SignInScreen. SignInScreen
 * stacks LoginForm, the find-ID/find-password buttons and SocialLoginButtons inside an
 * InsetAwareContainer titled from a string resource. Text edits leave through the email and
 * password validate callbacks, and each social icon reports the host View together with its
 * SignChannel.
 */
package app.signup

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garlatec.android.R
import channel.SignChannel
import verification.TextFieldValueState
import app.signup2.SignInEmailViewModel
import app.signup2.SignInFlowPresenter
import app.ui2.AppTheme
import app.ui2.InsetAwareContainer
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.button.ButtonColors2
import app.compose.wrappers.SignFindIdPasswordButtons
import app.compose.wrappers.signUpInputField
import app.ui.clickableThrottle

/**
 * Holds no state of its own: every value and action arrives as a parameter, so it can be driven by
 * SignInRoute or by any caller that supplies equivalent lambdas.
 */
@Composable
fun SignInScreen(
    emailProvider: () -> TextFieldValueState,
    passwordProvider: () -> TextFieldValueState,
    enableLogin: Boolean,
    onEmailChangedCallback: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onClickLogin: () -> Unit,
    onClickFindId: () -> Unit,
    onClickFindPassword: () -> Unit,
    onSocialClick: (View, SignChannel) -> Unit,
    onSignUpByEmail: () -> Unit,
    onCannotSignInByThirdParties: () -> Unit,
    onGoSign: () -> Unit,
    modifier: Modifier
) {
    // The leading slot calls SignInScreenContent(onGoSign) and then immediately invokes the
    // returned value, so the sign-up action reaches that header content.
    InsetAwareContainer(
        modifier = Modifier,
        title = stringResource(R.string.login_by_email_title),
        leadingContent = { SignInScreenContent(onGoSign)() },
    ) {
        // Children stack top to bottom in this order: credential form, find-ID/password links 16dp
        // below it, then the social section.
        Column {
            LoginForm(
                emailProvider = emailProvider,
                passwordProvider = passwordProvider,
                enableLogin = enableLogin,
                onEmailChangedCallback = onEmailChangedCallback,
                onPasswordChanged = onPasswordChanged,
                onClickLogin = onClickLogin,
                modifier = Modifier
            )
            SignFindIdPasswordButtons(
                onClickFindId = onClickFindId,
                onClickFindPassword = onClickFindPassword,
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            )
            SocialLoginButtons(
                onSocialClick = onSocialClick,
                onRegisterByEmail = onSignUpByEmail,
                onCannotSignInByThirdParties = onCannotSignInByThirdParties,
                modifier = Modifier
            )
        }
    }
}

/**
 * The only place that reads the view models; everything below it sees plain values and callbacks.
 */
@Composable
fun SignInRoute(
    signViewModel: SignInEmailViewModel,
    signChannelViewModel: SignInFlowPresenter,
) {
    val emailPasswordModel = signViewModel.emailPasswordModel
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so field
    // state stops updating while the screen is in the background.
    val emailState by emailPasswordModel.emailStateFlow.collectAsStateWithLifecycle()
    val passwordState by emailPasswordModel.passwordStateFlow.collectAsStateWithLifecycle()
    // This source needs an explicit initial value, and false keeps the login button disabled until
    // its first emission arrives.
    val canClickLogin by signViewModel.isEnabledBtnState.collectAsStateWithLifecycle(initialValue = false)

    // The providers read emailState and passwordState only when a field calls them. Because of
    // this, a change is read where the field uses it, not when this call is built.
    SignInScreen(
        emailProvider = { emailState },
        passwordProvider = { passwordState },
        enableLogin = canClickLogin,
        onEmailChangedCallback = emailPasswordModel::validateEmail,
        onPasswordChanged = emailPasswordModel::validatePassword,
        onClickLogin = signViewModel::onClickLogin,
        onClickFindId = signViewModel::onClickFindId,
        onClickFindPassword = signViewModel::onClickFindPassword,
        onSocialClick = signChannelViewModel::handleSocialSignIn,
        onSignUpByEmail = signChannelViewModel::onClickSignUpByEmail,
        onCannotSignInByThirdParties = signViewModel::onClickCannotSignInSocialAccount,
        onGoSign = signViewModel::onSignUpClick,
        modifier = Modifier
    )
}

/**
 * The email field's Next action moves focus to the password field below it, and the password
 * field's Done action clears focus. The login button's enabled flag comes entirely from the
 * caller.
 */
@Composable
fun LoginForm(
    emailProvider: () -> TextFieldValueState,
    passwordProvider: () -> TextFieldValueState,
    enableLogin: Boolean,
    onEmailChangedCallback: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onClickLogin: () -> Unit,
    modifier: Modifier
) {
    Column(modifier = Modifier) {
        // Captured once here so both keyboard actions below share the same focus manager.
        val focusManager = LocalFocusManager.current
        // The field reads its state through the provider, and shows the error message once the
        // field has been edited (or marked by a failed sign-in). The label is the field's test tag.
        signUpInputField(
            getState = emailProvider,
            placeHolder = stringResource(R.string.email_hint),
            onValueChanged = onEmailChangedCallback,
            label = "이메일입력",
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next,
            onImeAction = KeyboardActions(onAny = { focusManager.moveFocus(FocusDirection.Down) }),
        )
        // Marked isPassword with a Password keyboard, and padded 16dp below the email field.
        signUpInputField(
            getState = passwordProvider,
            placeHolder = stringResource(R.string.password_hint),
            onValueChanged = onPasswordChanged,
            modifier = Modifier.padding(top = 16.dp),
            label = "비밀번호입력",
            isPassword = true,
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done,
            onImeAction = KeyboardActions(onAny = { focusManager.clearFocus() }),
        )
        // Sits 24dp under the password field. Taps reach onClickLogin only while enableLogin is
        // true.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            text = stringResource(R.string.login),
            style = PrimaryButtonStyle.Large,
            color = ButtonColors2.GRAY,
            onClick = onClickLogin,
            enabled = enableLogin
        )
    }
}

/**
 * Shows Kakao first, followed by a fixed row of three more channels. Below them are a link for
 * users who cannot use social sign-in and a full-width email registration button.
 */
@Composable
fun SocialLoginButtons(
    onSocialClick: (View, SignChannel) -> Unit,
    onRegisterByEmail: () -> Unit,
    onCannotSignInByThirdParties: () -> Unit,
    modifier: Modifier
) {
    // The current View is read once per composition and handed to onSocialClick with each channel,
    // so the handler gets the view hosting these icons.
    val view = LocalView.current
    Column(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each icon is 48dp with 16dp gaps. Four icons give a row width of 4×48 + 3×16 = 240dp.
        Row(
            modifier = Modifier.padding(bottom = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Kakao is drawn on its brand background; the other channels get an outlined circle.
            Icon(
                painter = painterResource(R.drawable.icon_kakao_small),
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(colorResource(R.color.yellow_kakao))
                    .clickableThrottle(true) { onSocialClick(view, SignChannel.KAKAO) }
                    .padding(10.dp),
                tint = Color(0xFF020E17)
            )
            // The else branch cannot be reached with this list, but a channel added here without
            // its own branch would throw during composition.
            listOf(SignChannel.NAVER, SignChannel.APPLE, SignChannel.FACEBOOK).forEach { socialLogin ->
                val iconResource = when (socialLogin) {
                    SignChannel.NAVER -> R.drawable.icon_new_naver
                    SignChannel.APPLE -> R.drawable.icon_new_apple
                    SignChannel.FACEBOOK -> R.drawable.icon_new_facebook
                    else -> throw IllegalStateException("Unsupported channel: $socialLogin")
                }
                // Modifier order matters here. The clip comes before the click, so the ripple is
                // circular and the whole 48dp circle is tappable. The border is drawn on the
                // clipped circle, and the final 10dp padding leaves 48 − 2×10 = 28dp for the
                // drawable.
                Icon(
                    painter = painterResource(iconResource),
                    contentDescription = socialLogin.name + " 로그인 아이콘",
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                        .clickableThrottle(true) { onSocialClick(view, socialLogin) }
                        .border(1.dp, AppTheme.colors.border, CircleShape)
                        .padding(10.dp)
                )
            }
        }
        // The outer 24dp padding spaces the link from the button, while the inner 8dp padding sits
        // inside the clickable area and enlarges the tap target around the text.
        Text(
            text = "소셜 계정으로 로그인할 수 없나요?",
            modifier = Modifier
                .padding(bottom = 24.dp)
                .clickableThrottle(false, onCannotSignInByThirdParties)
                .padding(8.dp),
            color = AppTheme.colors.textSecondary,
            textDecoration = TextDecoration.Underline,
            style = AppTheme.typography.caption
        )
        // Registration by email is delegated to onRegisterByEmail, which SignInRoute binds to the
        // channel presenter rather than to the email view model.
        PrimaryButton(
            text = stringResource(R.string.register_by_email),
            style = PrimaryButtonStyle.Large,
            color = ButtonColors2.GRAY,
            onClick = onRegisterByEmail,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
