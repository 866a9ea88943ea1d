/*
 * Draws a FractionContainer holding one 24 dp SnsIcon for each sign-in channel, in list order. An
 * empty list gives the container with no icons.
 */
package app.compose.wrappers

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.FractionContainer
import io.sentry.compose.SentryModifier.sentryTag
import channel.SignChannel
@Composable
internal fun MultiSnsSignInButton(items: List<SignChannel>) {
    FractionContainer(
        Modifier
            .sentryTag("MultiSnsSignInButton"),
        0.66f,
        true,
    ) {
        // Every icon gets the same fixed size.
        items.forEach { channel ->
            SnsIcon(
                channel = channel,
                modifier = Modifier
                    .size(24.dp),
            )
        }
    }
}
