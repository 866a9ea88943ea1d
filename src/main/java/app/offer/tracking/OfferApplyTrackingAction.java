/*
 * Sends a coupon-display analytics event when coupons were applied. It collects five parameters:
 * has-coupon true, the discount price, the applied coupon count, and two lists. The lists hold the
 * issuer type name and the applicable type name of each applied coupon, in the same order as
 * appliedCoupons. Each element of appliedCoupons must be a LoggableItem wrapping an
 * OptionCouponInfo, or the casts throw.
 */
package app.offer.tracking;

import com.meltatec.feature.ably.domain.dto.coupon.CouponApplicableType;
import com.meltatec.feature.ably.domain.dto.coupon.CouponIssuerType;
import com.meltatec.feature.ably.domain.dto.option.OptionCouponInfo;
import com.meltatec.util.entity.logging.LoggableItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import analytics.AnalyticsParam;
public final class OfferApplyTrackingAction implements Function0 {
    public final CouponDownloadViewModel tracker;
    public final long discountPrice;
    public final List appliedCoupons;

    public OfferApplyTrackingAction(CouponDownloadViewModel couponDownloadViewModel, long j, List list) {
        this.tracker = couponDownloadViewModel;
        this.discountPrice = j;
        this.appliedCoupons = list;
    }

    @Override
    public final Object invoke() {
        Pair hasCouponPair = AnalyticsParam.HAS_COUPON.toPair(Boolean.TRUE);
        Pair discountPricePair = AnalyticsParam.DISCOUNT_PRICE.toPair(discountPrice);
        AnalyticsParam appliedCouponCount = AnalyticsParam.APPLIED_COUPON_COUNT;
        List list = appliedCoupons;
        // The count is the size of appliedCoupons. It matches the length of both type lists built
        // below.
        Pair appliedCouponCountPair = appliedCouponCount.toPair(list.size());
        AnalyticsParam issuerTypeParam = AnalyticsParam.APPLIED_COUPON_ISSUER_TYPE;
        Iterable iterable = (Iterable) list;
        // collectionSizeOrDefault presizes the list to the collection's size, or to 10 for a
        // non-collection iterable.
        ArrayList issuerTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (LoggableItem item : (Iterable<LoggableItem>) iterable) {
            // The issuer type's name() is taken from fromValue's result with no null check.
            issuerTypes.add(CouponIssuerType.Companion.fromValue(((OptionCouponInfo) item.getItem()).getIssuerType()).name());
        }
        Pair issuerTypePair = issuerTypeParam.toPair(issuerTypes);
        AnalyticsParam applicableTypeParam = AnalyticsParam.APPLIED_COUPON_APPLICABLE_TYPE;
        ArrayList applicableTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (LoggableItem item : (Iterable<LoggableItem>) iterable) {
            CouponApplicableType couponApplicableType = CouponApplicableType.Companion.fromValue(((OptionCouponInfo) item.getItem()).getApplicableType());
            // An applicable type that fromValue does not recognise adds null rather than being
            // skipped. This keeps each list position lined up with the coupon at the same index.
            applicableTypes.add(couponApplicableType != null ? couponApplicableType.name() : null);
        }
        // Kotlin's mapOf keeps insertion order, so the parameters are logged in the order they
        // were built.
        Map params = MapsKt.mapOf(hasCouponPair, discountPricePair, appliedCouponCountPair, issuerTypePair, applicableTypeParam.toPair(applicableTypes));
        tracker.logCouponDisplay(params);
        return Unit.INSTANCE;
    }
}
