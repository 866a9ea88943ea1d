/*
 * Draws a single sign-in channel as one SnsIcon at a fixed 24 dp, the same size each icon has in
 * MultiSnsSignInButton, and tags it for Sentry.
 */
package app.compose.wrappers

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.sentry.compose.SentryModifier.sentryTag
import channel.SignChannel
@Composable
internal fun SingleSnsSignInButton(channel: SignChannel) {
    SnsIcon(
        channel = channel,
        modifier = Modifier
            .sentryTag("SingleSnsSignInButton")
            .size(24.dp),
    )
}
