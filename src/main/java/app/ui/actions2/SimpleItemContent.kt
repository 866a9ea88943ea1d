package app.ui.actions2

import androidx.compose.runtime.Composable
import app.coupon.ui.renderDownloadableCoupons
import coupon.download2.CouponItemActions
import io.sentry.compose.SentryModifier

/**
 * Render coupon item actions.
 */
object SimpleItemContent {
    @Composable
    operator fun invoke(item: CouponItemActions) {
        // Delegates entirely to the coupon renderer; this object adds no layout.
        item.renderDownloadableCoupons(SentryModifier.a("<anonymous>"))
    }
}
