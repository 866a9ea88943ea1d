/*
 * Renders a BannerCarouselState as a RollingBannerCarousel, forwarding the state and a modifier
 * tagged "<anonymous>" so Sentry can attribute the carousel.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import app.banner.RollingBannerCarousel
import app.banner2.BannerCarouselState
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

internal object ItemDetailBlock {
    @Composable
    operator fun invoke(item: BannerCarouselState) {
        RollingBannerCarousel(item, Modifier.sentryTag("<anonymous>"))
    }
}
