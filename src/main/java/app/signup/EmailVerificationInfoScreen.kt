/*
 * Builds a card that prompts the user to verify by email, for an account linked to a social
 * sign-in channel. It shows a heading and a subtitle, then a grey box with the channel's icon, an
 * arrow and the email icon, followed by the email text. A full-width button at the bottom runs the
 * caller's callback. The composable holds no state, so what it shows depends only on its
 * parameters.
 */
package app.signup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import channel.SignChannel
import app.button.ButtonColors2
import app.compose.wrappers.SnsIcon
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.ui2.AppTheme
import com.garlatec.android.R
import verification.MaskableEmail

/**
 * Only `channel` and `maskableEmail.value` change what is shown; all other text is fixed. The
 * caller's `modifier` is applied first, so its size or offset constraints wrap the background and
 * padding added here.
 */
@Composable
fun EmailVerificationInfoScreen(
    maskableEmail: MaskableEmail,
    channel: SignChannel,
    onClickVerify: () -> Unit,
    modifier: Modifier = Modifier,
){
    // The background comes before the padding, so the colour also fills the padded area. Only the
    // top two corners are rounded to 16dp; the bottom corners stay square.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.semanticColor.backgroundPrimary,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            )
            .padding(start = 16.dp, top = 22.dp, end = 16.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ){
        Text(
            text = "연결된 소셜 계정 이메일로\n인증하면 로그인 할 수 있어요",
            color = AppTheme.semanticColor.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.display1
        )
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = "내 쿠폰과 포인트는 그대로 유지돼요",
            color = AppTheme.semanticColor.textSubtle,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body1
        )

        // The first padding (top 20dp) comes before the background, so it is a gap above the grey
        // box. The later 16dp padding sits inside the box. Children are 12dp apart.
        Column(
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth()
                .background(
                    color = AppTheme.semanticColor.backgroundSecondary,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ){
            // The row shows a transition from the given channel to email. The left icon follows
            // the `channel` parameter, and the right icon is always `SignChannel.EMAIL`. Both
            // icons are 28dp, with a 16dp chevron between them and 4dp gaps.
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ){
                SnsIcon(
                    channel,
                    modifier = Modifier.size(28.dp)
                )

                // The chevron has no content description, so accessibility services skip it.
                Icon(
                    painter = painterResource(R.drawable.icon_chevron_right),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = AppTheme.semanticColor.textSecondary
                )

                SnsIcon(
                    SignChannel.EMAIL,
                    modifier = Modifier.size(28.dp)
                )
            }

            // `maskableEmail.value` is displayed exactly as provided; no masking or formatting
            // happens here.
            Text(
                text = maskableEmail.value,
                color = AppTheme.semanticColor.textPrimary,
                style = AppTheme.typography.headline1
            )
            Text(
                text = "위 이메일로 인증 번호를 보낼게요",
                color = AppTheme.semanticColor.textTertiary,
                style = AppTheme.typography.body2
            )
        }

        // The button only forwards `onClickVerify`. The 32dp top padding comes after
        // `fillMaxWidth`, so it adds space above the button without narrowing it.
        PrimaryButton(
            text = "이메일 인증하기",
            style = PrimaryButtonStyle.Medium,
            color = ButtonColors2.GRAY,
            onClick = onClickVerify,
            modifier = Modifier.fillMaxWidth().padding(top = 32.dp)
        )
    }

}
