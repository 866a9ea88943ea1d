/*
 * Logs a coupon banner display event for the given upsell coupons. It passes their logging
 * analytics, or an empty map when logging is absent, and their ablyOnlyLog, which is null without
 * logging.
 */
package app.ui3

import analytics.AnalyticsEvent
import app.main.RecommendBottomSheetViewModel
import com.meltatec.feature.ably.domain.dto.cart.UpsellCoupons

class UpsellCouponLogger(
    private val viewModel: RecommendBottomSheetViewModel
) : (UpsellCoupons) -> Unit {
    override fun invoke(coupons: UpsellCoupons) {
        viewModel.screenContext.tracker.trackEventObjectWithDefaults(
            AnalyticsEvent.DISPLAY_COUPON_BANNER,
            params = coupons.logging?.analytics ?: emptyMap(),
            ablyOnlyLog = coupons.logging?.ablyOnlyLog
        )
    }
}
