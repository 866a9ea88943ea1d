/*
 * Sets the loader's coupon flow to a result map's Coupons entry, or null when it is absent or of
 * another type.
 */
package affiliate.viewmodel

import com.meltatec.feature.ably.domain.dto.DownloadableCoupon

class CouponUpdater(private val couponLoader: CouponLoader)
    : (Map<String, Any?>) -> Unit {
    override fun invoke(args: Map<String, Any?>) {
        couponLoader.couponFlow.value = args["Coupons"] as? DownloadableCoupon
    }
}
