/*
 * Composable content for an animated-content host that chooses the splash screen from the banner
 * it is given. The empty banner draws nothing. A default banner shows the default screen with a
 * remembered wrapper around the timeout callback. Indexed banners get two remembered wrappers,
 * built from the first and second callbacks, and pass them as index and totalCount to the screen
 * for their subtype.
 */
package app.splash

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.main.BannerContent
import content.AnimatedContentScope
import io.sentry.compose.SentryModifier
import runtime.remember
import androidx.compose.foundation.layout.fillMaxHeight
import io.sentry.compose.SentryModifier.sentryTag

private class SplashContent(
    private val onTimeout: (Long) -> Unit,
    private val onFirstAction: (Int) -> Unit,
    private val onSecondAction: (Int) -> Unit,
) : @Composable (AnimatedContentScope, BannerContent) -> Unit {
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, banner: BannerContent) {
        when (banner) {
            // The EMPTY case emits no UI, so the animated slot stays blank for that state.
            BannerContent.EmptyBanner.EMPTY -> {}
            is BannerContent.DefaultBanner -> {
                // Remembered with onTimeout as its key, so the wrapper is rebuilt only when a
                // different timeout callback is passed.
                val duration = remember(onTimeout) { DelayedLongAction(onTimeout) }
                // appNewLayout is taken from the banner's animated flag.
                SplashScreenDefault(
                    modifier = SentryModifier
                        .a("SplashScreen")
                        .then(Modifier.fillMaxHeight(1f)),
                    duration = duration,
                    appNewLayout = banner.animated,
                )
            }
            is BannerContent.IndexedBanner -> {
                // Both wrappers are keyed on their callback and on the banner, so a new banner of
                // the same subtype yields fresh wrappers bound to it.
                val index = remember(onFirstAction, banner) { FirstIntegerResultAction(onFirstAction, banner) }
                val totalCount = remember(onSecondAction, banner) { SecondIntegerResultAction(onSecondAction, banner) }
                // Every branch passes the same "SplashScreen" tag to SentryModifier.a;
                // NetworkBanner alone omits the SizeKt modifier.
                when (banner) {
                    is BannerContent.NetworkBanner -> SplashScreenServerImage(
                        banner.imageUrl,
                        index,
                        totalCount,
                        modifier = Modifier.sentryTag("SplashScreen")
                    )
                    is BannerContent.Advertisement -> SplashScreenAdvertisement(
                        banner,
                        index,
                        totalCount,
                        modifier = SentryModifier
                            .a("SplashScreen")
                            .then(Modifier.fillMaxHeight(1f))
                    )
                    is BannerContent.BrandedMotion -> SplashScreenBrandedMotion(
                        banner,
                        index,
                        totalCount,
                        modifier = SentryModifier
                            .a("SplashScreen")
                            .then(Modifier.fillMaxHeight(1f))
                    )
                    is BannerContent.BrandedLogo -> SplashScreenBrandedLogo(
                        banner,
                        index,
                        totalCount,
                        modifier = SentryModifier
                            .a("SplashScreen")
                            .then(Modifier.fillMaxHeight(1f))
                    )
                }
            }
        }
    }

}
