/*
 * On invoke, logs an ads click event tagged with type CTA, then navigates to the branding ad's CTA
 * deeplink if one is set.
 */
package banner

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.coupon.state2.BrandingVideoItem
import app.navigation.NavigationRequest

class FavoriteToggleCoroutine(
    val binding: BrandingVideoItem,
) {
    operator suspend fun invoke() {
        binding.screenContext.tracker.trackEvent(
            name = AnalyticsEvent.CLICK_ADS,
            parameter = (binding.logging.analytics ?: emptyMap()) + mapOf(AnalyticsParam.TYPE.toPair("CTA")),
            ablyOnlyLog = binding.logging.ablyOnlyLog,
        )
        // A missing CTA button or deeplink skips navigation but keeps the logged click.
        binding.brandingAds.ctaButton?.deeplink?.let { deeplink ->
            binding.screenContext.navigate(NavigationRequest.DeeplinkFactory.create(deeplink))
        }
    }
}
