/*
 * Captures one coupon pack issue to run later as a suspend block.
 */
package app.tracking

import com.meltatec.feature.ably.domain.entity.trackinglink.LandingAction
import kotlinx.coroutines.CoroutineScope

class IssueCouponPackLambda(
    private val handler: TrackingLinkHandler,
    private val pack: LandingAction.IssueCouponPack,
    private val link: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Unlike a single coupon, no owner flag is passed.
        handler.issueCouponPack(pack, link)
    }
}
