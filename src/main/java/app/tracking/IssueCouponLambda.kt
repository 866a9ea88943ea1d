/*
 * Wraps one coupon issue as a suspend block over a CoroutineScope, so it can run later.
 */
package app.tracking

import com.meltatec.feature.ably.domain.entity.trackinglink.LandingAction
import kotlinx.coroutines.CoroutineScope

class IssueCouponLambda(
    private val handler: TrackingLinkHandler,
    private val coupon: LandingAction.IssueCoupon,
    private val link: String,
    private val isOwner: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Passes the coupon, link and owner flag captured at construction to the handler.
        handler.issueCoupon(coupon, link, isOwner)
    }
}
