/*
 * Loads one tracking link's content and then opens at most one thing: an owner redirect or a
 * coupon action.
 */
package app.tracking

import com.meltatec.feature.ably.domain.entity.trackinglink.LandingAction
import com.meltatec.feature.ably.domain.entity.trackinglink.TrackingLinkContent
import kotlinx.coroutines.CoroutineScope

// Loads the tracking link content and runs its landing: an owner redirect if present, otherwise the landing action.
internal class TrackingLinkLandingLambda(
    private val handler: TrackingLinkLandingHandler,
    private val link: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws if the loaded result is not TrackingLinkContent.
        val content = handler.trackingLinkRepository.loadLanding(link) as TrackingLinkContent
        // Content without a landing does nothing.
        val landing = content.landing ?: return
        // If isOwner is true and a redirect is set, the redirect opens and no coupon is issued.
        if (content.isOwner && landing.ownerActionRedirect != null) {
            handler.openRedirect(landing.ownerActionRedirect)
            return
        }
        // Action kinds other than these two are ignored.
        when (val action = landing.action) {
            is LandingAction.IssueCoupon -> handler.issueCoupon(action, link, content.isOwner)
            is LandingAction.IssueCouponPack -> handler.issueCouponPack(action, link)
            else -> Unit
        }
    }
}
