/*
 * Composable entry that draws downloadable coupons by passing the CouponItemActions and a
 * Sentry-tagged modifier to renderDownloadableCoupons; it adds no state or layout of its own.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import app.coupon.ui.renderDownloadableCoupons
import coupon.download2.CouponItemActions
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

/**
 * Render coupon item actions.
 */
object SimpleItemContent {
    @Composable
    operator fun invoke(item: CouponItemActions) {
        renderDownloadableCoupons(item, Modifier.sentryTag("<anonymous>"))
    }
}
