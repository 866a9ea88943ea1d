/*
 * Handles a click on a description card. It treats the bound receiver as the rotator and logs a
 * click analytics event with the item's logging data through the rotator's screen context. It then
 * navigates to a request built from the card's deeplink.
 */
package app.flipcard.ui

import analytics.AnalyticsEvent
import com.meltatec.feature.ably.domain.dto.component.item.FlipDescriptionCard
import com.meltatec.util.entity.logging.LoggableItem
import app.coupon.state2.FlipDescriptionRotator
import kotlin.jvm.internal.FunctionReferenceImpl
import logging.trackEvent
import app.navigation.NavigationRequest

class FlipDescriptionClickHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    (LoggableItem<*>) -> Any? {
    override fun invoke(item: LoggableItem<*>) {
        val rotator = receiver as FlipDescriptionRotator
        // The item must wrap a FlipDescriptionCard, or this cast throws.
        val deeplink = (item.item as FlipDescriptionCard).deeplink
        val screenContext = rotator.screenContext

        screenContext.logger.trackEvent(
            AnalyticsEvent.CLICK_DESCRIPTION_CARD,
            analytics = item.logging.analytics,
            ablyOnlyLog = item.logging.ablyOnlyLog,
        )

        screenContext.navigate(NavigationRequest.DeeplinkFactory.create(deeplink))
    }
}
