/*
 * Draws a rounded, bordered, clickable row that shows the sign-in channels linked to an email. The
 * entry `SnsSignInButton(email, channels, …)` chooses between a multi-channel and a single-channel
 * variant. Both variants hand a title, the email as subtitle and an icon slot to the layout
 * overload. That overload lays out the icons, the text column and a trailing chevron. The channel
 * list must not be empty.
 */
@file:JvmName("SnsSignInButtonKt")

package app.compose.wrappers

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garlatec.android.R
import channel.SignChannel as SnsChannel
import signicon.iconResId
import app.ui2.AppTheme
import app.ui.clickableThrottle

@Composable
fun MultiSnsSignInButton(
    email: String,
    channels: List<SnsChannel>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The title is one shared account string. Every channel is drawn as an icon in list order, so
    // three channels give three icons before the text.
    SnsSignInButton(
        modifier = modifier,
        title = stringResource(R.string.auth_signup_sns_login_account),
        subtitle = email,
        content = { channels.forEach { channel -> SnsIcon(channel) } },
        onClick = onClick
    )
}

@Composable
fun SingleSnsSignInButton(
    email: String,
    channel: SnsChannel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    SnsSignInButton(
        modifier = modifier,
        title = when (channel) {
            SnsChannel.EMAIL -> stringResource(R.string.auth_signup_sns_login_email)
            SnsChannel.NAVER -> stringResource(R.string.auth_signup_sns_login_naver)
            SnsChannel.KAKAO -> stringResource(R.string.auth_signup_sns_login_kakao)
            SnsChannel.APPLE -> stringResource(R.string.auth_signup_sns_login_apple)
            SnsChannel.FACEBOOK -> stringResource(R.string.auth_signup_sns_login_facebook)
        },
        subtitle = email,
        content = { SnsIcon(channel) },
        onClick = onClick
    )
}

@NonRestartableComposable
@Composable
fun SnsIcon(channel: SnsChannel, modifier: Modifier = Modifier) {
    // A null content description makes the icon decorative, so accessibility services rely on the
    // title text instead.
    Image(
        modifier = modifier,
        painter = painterResource(channel.iconResId),
        contentDescription = null
    )
}

@Composable
fun SnsSignInButton(
    title: String,
    subtitle: String,
    content: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Clipping comes before `clickableThrottle`, so the click area and its indication follow the
    // 8dp rounded corners. Padding comes after it, so the padded area is also clickable.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .border(
                width = 1.dp,
                color = AppTheme.colors.border,
                shape = RoundedCornerShape(8.dp)
            )
            .clickableThrottle(onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon slot comes first. The column weighted at 1f then takes the remaining width,
        // which pushes the chevron to the end edge.
        content()
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = title,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title
            )
            Text(
                text = subtitle,
                color = AppTheme.colors.textTertiary,
                style = AppTheme.typography.subtitle
            )
        }
        Icon(
            painter = painterResource(R.drawable.icon_chevron_right),
            modifier = Modifier.size(16.dp),
            tint = AppTheme.colors.textTertiary,
            contentDescription = null
        )
    }
}

@Composable
fun SnsSignInButton(
    email: String,
    channels: List<SnsChannel>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Two or more channels use the generic title. Otherwise a list of exactly one uses that
    // channel's title. An empty list makes `first()` throw `NoSuchElementException`.
    if (channels.size > 1) {
        MultiSnsSignInButton(
            modifier = modifier,
            email = email,
            channels = channels,
            onClick = onClick
        )
    } else {
        SingleSnsSignInButton(
            modifier = modifier,
            email = email,
            channel = channels.first(),
            onClick = onClick
        )
    }
}
