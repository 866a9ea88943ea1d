/*
 * Sends a coupon-display analytics event for the no-coupon case, with only has-coupon false and
 * the discount price.
 */
package app.offer.tracking;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import analytics.AnalyticsParam;
public final class OfferNoCouponTrackingAction implements Function0 {
    public final CouponDownloadViewModel tracker;
    public final long discountPrice;

    public OfferNoCouponTrackingAction(CouponDownloadViewModel couponDownloadViewModel, long j) {
        this.tracker = couponDownloadViewModel;
        this.discountPrice = j;
    }

    @Override
    public final Object invoke() {
        // Unlike the applied path, no count or type lists are included.
        Map params = MapsKt.mapOf(AnalyticsParam.HAS_COUPON.toPair(Boolean.FALSE), AnalyticsParam.DISCOUNT_PRICE.toPair(Long.valueOf(discountPrice)));
        tracker.logCouponDisplay(params);
        return Unit.INSTANCE;
    }
}
