package app.signup

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The email help links under a sign screen's form ([EmailHelpLayout]): the member's full email
 * ([onClickSignUp], only while [isMasked]) and the help page ([onResendClick]).
 */
@Composable
fun HelpLinks(
    isMasked: Boolean,
    onResendClick: () -> Unit,
    onClickSignUp: () -> Unit,
    modifier: Modifier = Modifier,
) {
    EmailHelpLayout(useFullIconYn = isMasked, onClickFAQ = onResendClick, onClickFindFullId = onClickSignUp, modifier = modifier)
}
