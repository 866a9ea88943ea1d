/*
 * Lays out the email verification phase as one vertical column: a title and a subtitle, a card
 * with the masked ID and domain from emailState, a text field for the full ID, the send button and
 * help links. The typed text is not stored here. It is read through emailProvider and written back
 * through emailChange, so the caller owns the input state. The field is focused once, when the
 * column first enters composition, and the button is enabled only while the input is non-empty.
 * Most elements carry the same Sentry tag, placed before their layout modifiers.
 */
package app.auth.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import io.sentry.compose.SentryModifier
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.compose.wrappers.AccountTypeIcon
import app.ui.button.AppButton
import app.ui.button.PrimaryButtonStyle as ButtonSize
import app.ui.button.ButtonColor
import channel.SignChannel as AccountType
import app.signup.HelpLinks
import app.textfield2.AppTextField
import verification.EmailVerificationUiState
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Each user action goes straight to the matching callback, and emailState is only read.
 * emailProvider is a lambda rather than a String, so the value is read where it is used, such as
 * inside derivedStateOf below, and not at the top of this function.
 */
@Composable
fun EmailVerificationPhaseContent2(
    onEmailVerifyClick: () -> Unit,
    emailProvider: () -> String,
    emailChange: (String) -> Unit,
    emailState: EmailVerificationUiState,
    onResendClick: () -> Unit,
    onClickService: () -> Unit,
) {
    // The column has no arrangement spacing. Each child sets its own top padding (32, 4, 24, 24,
    // 24 and 28 dp) to space the column.
    Column(
        modifier = Modifier.sentryTag("AcmeEmailVerificationScreenPhaseIssue")
            .then(other = Modifier.fillMaxSize().padding(horizontal = 16.dp)),
    ) {
        Text(
            text = "\ubc11\uc904 \uce5c \uc774\uba54\uc77c \uc544\uc774\ub514\n\uc804\uccb4\ub97c \uc785\ub825\ud574\uc8fc\uc138\uc694", modifier = Modifier.sentryTag("AcmeEmailVerificationScreenPhaseIssue")
                .then(other = Modifier.padding(top = 32.dp)),
            color = AppTheme.colors.textPrimary,
            style = AppTypography.title,
        )
        Text(
            text = "\uc77c\uce58\ud558\uba74 \uc778\uc99d \ubc88\ud638\uac00 \ubc1c\uc1a1\ub429\ub2c8\ub2e4",
            modifier = Modifier.sentryTag("AcmeEmailVerificationScreenPhaseIssue")
                .then(other = Modifier.padding(top = 4.dp)), color = AppTheme.colors.textSecondary, style = AppTypography.body,
        )
        // Modifier order matters here. The first 24 dp padding sits outside the rounded surface
        // background, and the trailing 16 dp padding insets the icon and text inside it. Swapping
        // them would move the gap inside the card.
        Row(
            modifier = Modifier.sentryTag("AcmeEmailVerificationScreenPhaseIssue")
                .then(
                    other = Modifier
                        .padding(top = 24.dp)
                        .fillMaxWidth()
                        .background(color = AppTheme.colors.surface, shape = RoundedCornerShape(8.dp))
                        .padding(16.dp)
                ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AccountTypeIcon(
                type = AccountType.EMAIL, modifier = Modifier.sentryTag("AcmeEmailVerificationScreenPhaseIssue")
                    .then(other = Modifier.size(24.dp))
            )
            // The masked ID part is underlined, the domain follows as plain text
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                        append(emailState.maskedEmailId)
                    }
                    // The '@' is added here, so a domain value that already starts with '@' would
                    // show it twice. The text field's trailing content shows the same '@domain'
                    // suffix.
                    append("@${emailState.domain}")
                },
                modifier = Modifier.sentryTag("AcmeEmailVerificationScreenPhaseIssue"),
                style = AppTypography.body,
            )
        }

        // remember keeps one FocusRequester across recompositions. Without it, each recomposition
        // would make a new instance, different from the one the field received earlier.
        val focusRequester = remember { FocusRequester() }
        // Keyed on Unit, the effect runs once when this content enters composition, after
        // AppTextField has been given the requester. The ID field therefore gets focus without a
        // tap.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
        // onAny sends every IME action, Done included, straight to onEmailVerifyClick. This path
        // does not check isEmailVerifyEnabled, so it also fires while the input is empty.
        AppTextField(
            value = emailProvider, label = "@\uc55e \uc774\uba54\uc77c \uc544\uc774\ub514 \uc804\uccb4 \uc785\ub825", onValueChange = emailChange,
            trailingContent = { Text(text = "@${emailState.domain}") },
            modifier = Modifier.sentryTag("AcmeEmailVerificationScreenPhaseIssue")
                .then(other = Modifier.fillMaxWidth().padding(top = 24.dp)),
            keyboardActions = KeyboardActions(onAny = { onEmailVerifyClick() }),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            focusRequester = focusRequester,
        )

        // derivedStateOf turns the string into a boolean, so the button recomposes only when
        // emptiness flips. Typing 'a' switches false to true; typing 'b' next leaves it true and
        // triggers nothing. remember has no keys, so the emailProvider captured on first
        // composition is the one read afterward.
        val isEmailVerifyEnabled by remember { derivedStateOf { emailProvider().isNotEmpty() } }
        AppButton(
            text = "인증 번호 발송", size = ButtonSize.Large, colorVariant = ButtonColor.GRAY, onClick = onEmailVerifyClick, modifier = Modifier.sentryTag("AcmeEmailVerificationScreenPhaseIssue")
                .then(other = Modifier.padding(top = 24.dp).fillMaxWidth()), isEnabled = isEmailVerifyEnabled
        )
        // Masking is shown only when a verified phone exists and the state is masked. For example,
        // isMasked true with verifiedPhone null passes false.
        HelpLinks(
            isMasked = emailState.verifiedPhone != null && emailState.isMasked, onResendClick = onResendClick, onClickSignUp = onClickService, modifier = Modifier.sentryTag("AcmeEmailVerificationScreenPhaseIssue")
                .then(other = Modifier.padding(top = 28.dp))
        )
    }
}
