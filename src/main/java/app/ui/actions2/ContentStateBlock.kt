/*
 * Displays a ProfileInfoItem through ProfileInfoView.ProfileInfoScreen, forwarding the state
 * unchanged along with a Sentry-tagged modifier so the rendered screen is labelled in Sentry
 * traces.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import app.coupon.state2.ProfileInfoItem
import app.market.ui.ProfileInfoView
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

internal object ContentStateBlock {
    @Composable
    operator fun invoke(state: ProfileInfoItem) {
        ProfileInfoView.ProfileInfoScreen(state, Modifier.sentryTag("<anonymous>"))
    }
}
