/*
 * Builds a row for one sign-in channel from left to right: the channel's icon, a label string
 * picked for that channel, and a trailing chevron. Items are spaced 12 dp apart. The label takes
 * all leftover width, which keeps the chevron at the right edge.
 */
package app.compose.wrappers

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import com.garlatec.android.R
import io.sentry.compose.SentryModifier.sentryTag
import channel.SignChannel
import signicon.iconResId

@Composable
internal fun SnsLoginComponent(
    channel: SignChannel,
    modifier: Modifier,
) {
    // padding(16.dp) is added after the caller's modifier, so the padding sits inside any size or
    // background the caller sets.
    Row(
        modifier = Modifier.sentryTag("SnsLoginComponent").then(modifier.padding(16.dp)),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The drawable comes from channel.iconResId. With a null contentDescription, accessibility
        // services skip the image.
        Image(
            painter = painterResource(channel.iconResId),
            contentDescription = null,
            modifier = Modifier.sentryTag("SnsLoginComponent").size(24.dp),
        )
        // The when has no else branch yet covers every SignChannel value. A new channel will not
        // compile here until it gets its own string resource.
        val text = when (channel) {
            SignChannel.EMAIL -> stringResource(R.string.auth_signup_sns_keep_going_email)
            SignChannel.FACEBOOK -> stringResource(R.string.auth_signup_sns_keep_going_facebook)
            SignChannel.NAVER -> stringResource(R.string.auth_signup_sns_keep_going_naver)
            SignChannel.KAKAO -> stringResource(R.string.auth_signup_sns_keep_going_kakao)
            SignChannel.APPLE -> stringResource(R.string.auth_signup_sns_keep_going_apple)
        }
        Text(
            text = text,
            color = AppTheme.semanticColor.mainText,
            style = AppTheme.typography.mainLabel,
            modifier = Modifier.sentryTag("SnsLoginComponent").weight(1f),
        )
        Icon(
            painter = painterResource(R.drawable.icon_chevron_right),
            contentDescription = null,
            tint = AppTheme.palette.iconTint,
            modifier = Modifier.sentryTag("SnsLoginComponent").size(16.dp),
        )
    }
}
