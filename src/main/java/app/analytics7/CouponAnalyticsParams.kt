/*
 * Maps a downloadable coupon to analytics params, giving its sno and name once under airbridge
 * keys and once under AnalyticsParam keys.
 */
package app.analytics7

import com.meltatec.feature.ably.domain.dto.DownloadableCoupon
import analytics.AnalyticsParam
fun toCouponParams(coupon: DownloadableCoupon): Map<String, Any?> =
    mapOf(
        "airbridge.action" to coupon.sno.toString(),
        "airbridge.label" to coupon.name,
        AnalyticsParam.COUPON_SNO.toPair(coupon.sno.toString()),
        AnalyticsParam.COUPON_NAME.toPair(coupon.name),
    )
