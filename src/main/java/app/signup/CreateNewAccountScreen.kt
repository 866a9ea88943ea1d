/*
 * Builds a bottom-sheet body offering a new account on a sign-in channel. It shows the channel's
 * icon, a centred two-line question and a full-width create button, and adds a back link only when
 * a back callback is given. Nothing is remembered; each tap goes straight to its callback.
 */
package app.signup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.button.ButtonColors2
import app.compose.wrappers.SnsIcon
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.ui2.AppTheme
import channel.SignChannel

/**
 * Sheet content offering a new account on [signChannel] (the "not my account" choice): the
 * button calls onClickSignIn. [onBack], when given, adds a way back without a new account.
 */
@Composable
fun CreateNewAccountScreen(
    signChannel: SignChannel,
    onClickSignIn: () -> Unit,
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
) {
    // The background is applied before the padding, so the colour also fills the padded area. Only
    // the top two corners are rounded.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.semanticColor.backgroundPrimary,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            )
            .padding(start = 16.dp, top = 22.dp, end = 16.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SnsIcon(signChannel, modifier = Modifier.size(40.dp))
        // The newline splits the question into two lines, and TextAlign.Center centres each of
        // them.
        Text(
            modifier = Modifier.padding(top = 12.dp),
            text = "이 계정으로\n새로 가입할까요?",
            color = AppTheme.semanticColor.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.display1
        )
        PrimaryButton(
            text = "새 계정 만들기",
            style = PrimaryButtonStyle.Medium,
            color = ButtonColors2.PINK,
            onClick = onClickSignIn,
            modifier = Modifier.fillMaxWidth().padding(top = 32.dp)
        )
        // A null onBack leaves out the back link entirely. Padding comes before clickable here, so
        // the 12dp gap above the text is not part of its tap area.
        onBack?.let {
            Text(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .clickable(onClick = it),
                text = "돌아가기",
                color = AppTheme.semanticColor.textSubtle,
                style = AppTheme.typography.body2
            )
        }
    }
}
