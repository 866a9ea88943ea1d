/*
 * Renders the email verification step: a header naming the address the code went to, a numeric
 * code field beside a resend button, a completion button, and an error panel below. Two countdowns
 * are built from the parameters. The first gates the resend button and the hint under the row, and
 * the second only feeds the text shown inside the code field. Typed code leaves through
 * onCodeChanged, and the completion button's state is read back through isVerifyEnabledProvider,
 * so the caller owns the entered text. Keyboard Done and the completion button both go to
 * onVerifyClick.
 */
package app.auth.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ralrono.AuthEvent
import app.ui.button.PrimaryButton as BoxButton
import app.ui.button.PrimaryButtonStyle as ButtonSize
import colorutil.toHexString
import com.garlatec.android.R
import app.duration.rememberCountdown
import errorpanel.EmailVerifyErrorPanel
import app.ui.button.ButtonColor as FillButtonColor
import app.insets.annotatedStringOf as htmlToAnnotatedString
import linebutton.LineButtonColor
import textfield.VerifyCodeTextField
import app.ui2.AppTheme
import theme.BodyTextStyle
import theme.TitleTextStyle

@Composable
internal fun EmailVerificationPhaseContent(
    countdownSeconds: Long,
    codeLength: Long,
    validateError: AuthEvent.Validate,
    onVerifyClick: () -> Unit,
    onBackClick: () -> Unit,
    onError: () -> Unit,
    isVerifyEnabledProvider: () -> String,
    onCodeChanged: (String) -> Unit,
    onRequestCodeClick: () -> Unit,
) {
    // key() restarts each countdown when its duration changes
    val repeatDelay = key(countdownSeconds) { rememberCountdown(countdownSeconds + 10000) }
    // Keyed on the countdown object, so when key() above swaps in a new countdown, the derived
    // flag follows the new one instead of watching the old one. Readers recompose only when
    // isFinished flips.
    val isCountDownOver = remember(repeatDelay) { derivedStateOf { repeatDelay.isFinished } }

    val resendDelay = key(codeLength) { rememberCountdown(codeLength) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
    ) {
        Image(
            painter = painterResource(R.drawable.icon_email_verify),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 32.dp)
                .size(64.dp),
        )

        Text(
            text = "인증 메일이 발송되었습니다",
            modifier = Modifier.padding(top = 12.dp),
            color = AppTheme.colors.textPrimary,
            style = TitleTextStyle,
        )

        // Builds markup with a font tag in the theme highlight colour around the email from
        // validateError, then converts it to an annotated string so that only the address is
        // coloured.
        Text(
            text = htmlToAnnotatedString(
                "<font color=\"${AppTheme.colors.highlight.toHexString()}\">${validateError.email}</font>" +
                    "으로 6자리 인증 번호를 보냈어요! 메일을 확인해주세요",
            ),
            modifier = Modifier.padding(top = 4.dp),
            color = AppTheme.colors.textSecondary,
            style = BodyTextStyle,
        )

        // Remembered per onVerifyClick, so the same KeyboardActions instance is passed on each
        // recomposition until the callback itself changes.
        val keyboardActions = remember(onVerifyClick) {
            KeyboardActions { onVerifyClick() }
        }
        val keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done,
        )

        // IntrinsicSize.Max sizes the row to its tallest child's intrinsic height, which gives the
        // field and the resend button a shared height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            VerifyCodeTextField(
                isVerifyEnabledProvider,
                "6자리 숫자만입력",
                onCodeChanged,
                { Text(text = resendDelay.totalSeconds.toString()) },
                Modifier.weight(1f),
                maxLength = 6,
                keyboardActions = keyboardActions,
                keyboardOptions = keyboardOptions,
            )

            // Enabled only after the first countdown has finished; until then the hint below shows
            // its remaining seconds.
            BoxButton(
                "재발송",
                ButtonSize.Medium,
                LineButtonColor.GRAY,
                onRequestCodeClick,
                enabled = isCountDownOver.value,
            )
        }

        if (!isCountDownOver.value) {
            Text(
                text = "${repeatDelay.totalSeconds}초 후 재발송 가능",
                modifier = Modifier.padding(top = 12.dp),
                color = AppTheme.colors.textSecondary,
                style = BodyTextStyle,
            )
        }

        // Not keyed, so the provider captured on first composition is kept. The button updates
        // only when snapshot state read by that provider changes, and it is enabled once the
        // provider returns a non-empty string.
        val isVerifySuccessButtonEnabled = remember {
            derivedStateOf { isVerifyEnabledProvider().isNotEmpty() }
        }

        BoxButton(
            "인증 완료",
            ButtonSize.Large,
            FillButtonColor.GRAY,
            onVerifyClick,
            Modifier
                .padding(top = 12.dp)
                .fillMaxWidth(),
            isVerifySuccessButtonEnabled.value,
        )

        EmailVerifyErrorPanel(
            modifier = Modifier.padding(top = 28.dp),
            existAccount = false,
            onClick = onBackClick,
            onRequestCodeClick = onError,
        )
    }
}
