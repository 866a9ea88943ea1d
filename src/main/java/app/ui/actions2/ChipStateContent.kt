/*
 * Renders a MagazineList state by handing it unchanged to MagazineCarouselItem, together with a
 * modifier that carries the Sentry tag "<anonymous>".
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import app.coupon.state2.MagazineList
import banner.MagazineCarouselItem
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

internal object ChipStateContent {
    @Composable
    operator fun invoke(state: MagazineList) {
        MagazineCarouselItem(state, Modifier.sentryTag("<anonymous>"))
    }
}
