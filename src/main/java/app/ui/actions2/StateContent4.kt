/*
 * Composable entry that draws a banner-with-goods card carousel by calling the state's
 * renderBannerWithGoodsCardCarousel extension with a Sentry-tagged modifier; it holds no state or
 * layout itself.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import app.coupon.state2.BannerWithGoodsCardList
import banner.renderBannerWithGoodsCardCarousel
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

/**
 * Render banner-with-goods card carousel content.
 */
object StateContent4 {
    @Composable
    operator fun invoke(state: BannerWithGoodsCardList) {
        state.renderBannerWithGoodsCardCarousel(Modifier.sentryTag("<anonymous>"))
    }
}
