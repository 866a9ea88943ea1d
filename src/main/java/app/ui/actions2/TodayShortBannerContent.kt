/*
 * Composable entry that draws a rolling banner by passing the controller unchanged as the banner's
 * state, together with a Sentry-tagged modifier.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import app.assembly.BannerType
import app.coupon.state2.RollingBannerController
import banner.RollingBannerComposable
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

/**
 * Render rolling banner with the TodayShortBanner type.
 */
object TodayShortBannerContent {
    @Composable
    operator fun invoke(item: RollingBannerController) {
        // The banner type is fixed here, so every controller drawn through this entry is rendered
        // with the TodayShortBanner type.
        RollingBannerComposable.RenderRollingBanner(
            state = item,
            bannerType = BannerType.TodayShortBanner,
            modifier = Modifier.sentryTag("<anonymous>")
        )
    }
}
