/*
 * Draws the password change step and the layout pieces around it. PasswordUpdatePhaseContent
 * stacks a heading, the account line, two masked fields, the complete button and the help links.
 * The caller owns both field values and reads them through lambdas. The shared FocusManager moves
 * from the first field to the second on Next and drops focus on Done. InsetAwareContainer puts a
 * step's content above its bottom bar, and SolidButton is the gray cancel button meant for that
 * bar.
 */
package app.auth.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.material3.OutlinedTextField
import app.ralrono.AuthEvent
import app.signup.HelpLinks
import app.ui.button.ButtonColor
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui2.InsetAwareContainer as AppInsetAwareContainer

/**
 * The password change step after a verified email: the new password twice for [phase]'s email,
 * then [onComplete]; the complete button waits for both fields.
 */
@Composable
internal fun PasswordUpdatePhaseContent(
    focusManager: FocusManager,
    newPassword: () -> String,
    onPasswordChanged: (String) -> Unit,
    confirmPassword: () -> String,
    onConfirmPasswordChanged: (String) -> Unit,
    onComplete: () -> Unit,
    onClickFaq: () -> Unit,
    phase: AuthEvent.PasswordUpdate,
) {
    // Fills the screen with 16dp side padding, and the children stack top to bottom in call order.
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        Text(
            text = "새 비밀번호를 입력해주세요",
            modifier = Modifier.padding(top = 32.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTypography.title,
        )
        // The account shown is whatever email the PasswordUpdate event carries.
        Text(
            text = "${phase.email} 계정의 비밀번호를 변경해요",
            modifier = Modifier.padding(top = 4.dp),
            color = AppTheme.colors.textSecondary,
            style = AppTypography.body,
        )
        // Next on the new password field moves focus down to the confirm field; Done on the
        // confirm field clears focus instead.
        PasswordField(newPassword, "새 비밀번호", onPasswordChanged, ImeAction.Next) { focusManager.moveFocus(FocusDirection.Down) }
        PasswordField(confirmPassword, "새 비밀번호 확인", onConfirmPasswordChanged, ImeAction.Done) { focusManager.clearFocus() }
        // Keyed on both lambdas so that new providers rebuild it. derivedStateOf re-reads both
        // values and changes only when the boolean flips. For example, "abc" and "" give false,
        // and "abc" and "x" give true. Only emptiness is checked; whether the two entries match is
        // not checked here.
        val isCompleteEnabled by remember(newPassword, confirmPassword) {
            derivedStateOf { newPassword().isNotEmpty() && confirmPassword().isNotEmpty() }
        }
        PrimaryButton(
            text = "비밀번호 변경",
            style = PrimaryButtonStyle.Large,
            color = ButtonColor.PINK,
            onClick = onComplete,
            modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
            enabled = isCompleteEnabled,
        )
        // Help links with masking off. The FAQ handler is passed as the resend click, and sign-up
        // does nothing here.
        HelpLinks(isMasked = false, onResendClick = onClickFaq, onClickSignUp = {}, modifier = Modifier.padding(top = 28.dp))
    }
}

/**
 * A single-line outlined field with a password keyboard whose text is masked on screen.
 * KeyboardActions { } takes one lambda for every IME action, so any action key runs onIme.
 */
@Composable
private fun PasswordField(value: () -> String, placeHolder: String, onValueChange: (String) -> Unit, imeAction: ImeAction, onIme: () -> Unit) {
    OutlinedTextField(
        value = value(),
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        textStyle = AppTypography.fieldText,
        placeholder = { Text(text = placeHolder, style = AppTypography.fieldText, color = AppTheme.semanticColor.textTertiary) },
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = imeAction),
        keyboardActions = KeyboardActions { onIme() },
        singleLine = true,
    )
}

/** The app's inset container with [bottomBarContent] under the content. */
@Composable
internal fun InsetAwareContainer(
    modifier: Modifier = Modifier,
    title: String? = null,
    bottomBarContent: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    // The app container supplies insets padding, which the inner column applies once.
    AppInsetAwareContainer(modifier = modifier, title = title) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding), verticalArrangement = Arrangement.SpaceBetween) {
            // Weight 1f gives the content all spare height and keeps the bottom bar at the foot.
            // The content gets empty padding because the outer column already applied it.
            Column(modifier = Modifier.weight(1f)) { content(PaddingValues()) }
            bottomBarContent()
        }
    }
}

/** The step's bottom button: leaves the password change (back). */
@Composable
internal fun SolidButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // A large gray cancel button at full width, with 16dp around it.
    PrimaryButton(
        text = "취소",
        style = PrimaryButtonStyle.Large,
        color = ButtonColor.GRAY,
        onClick = onClick,
        modifier = modifier.fillMaxWidth().padding(16.dp),
    )
}
