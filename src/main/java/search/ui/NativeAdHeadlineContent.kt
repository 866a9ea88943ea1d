/*
 * Returns composable content that renders a native ad's headline and call-to-action via
 * NativeAdComponent, tagged for Sentry.
 */
package search.ui

import androidx.compose.runtime.Composable
import app.search.ui.NativeAdComponent
import com.google.android.gms.ads.nativead.NativeAd
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

fun NativeAdHeadlineContent(nativeAd: NativeAd): @Composable () -> Unit = {
    var headline: String? = nativeAd.headline
    if (headline == null) {
        // Null fields fall back to empty strings so NativeAdComponent always receives text.
        headline = ""
    }
    var callToAction: String? = nativeAd.callToAction
    if (callToAction == null) {
        callToAction = ""
    }
    NativeAdComponent(headline, callToAction, Modifier.sentryTag("<anonymous>"))
}
