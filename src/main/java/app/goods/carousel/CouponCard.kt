/*
 * Logs analytics for a coupon card in the goods carousel and opens its deeplink when the card is
 * tapped. An assisted factory supplies the card data and logging for each item. The screen context
 * comes from injection and provides both the tracker and navigation.
 */
package app.goods.carousel

import analytics.AnalyticsEvent
import app.navigation.NavigationRequest
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCarouselInformationCard
import com.meltatec.util.entity.logging.Logging
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import screen.ScreenContext

class CouponCard @AssistedInject constructor(
    @Assisted override val informationCard: GoodsCarouselInformationCard,
    @Assisted val bodyLogging: Logging,
    val screenContext: ScreenContext
) : CouponCardView.CouponView {

    override fun onDisplay() {
        screenContext.tracker.logEvent(
            AnalyticsEvent.DISPLAY_COUPON,
            35,
            bodyLogging.analytics,
            bodyLogging.ablyOnlyLog
        )
    }

    override fun onClick() {
        screenContext.tracker.logEvent(
            AnalyticsEvent.CLICK_COUPON,
            params = bodyLogging.analytics,
            ablyOnlyLog = bodyLogging.ablyOnlyLog
        )
        // The click is logged even when the card has no deeplink; in that case nothing is
        // navigated.
        informationCard.deeplink?.let { deeplink ->
            screenContext.navigate(NavigationRequest.fromDeeplink(deeplink))
        }
    }

    /**
     * Callers build cards through this factory because the card data and logging differ for each
     * carousel item.
     */
    @AssistedFactory
    interface CouponFactory {
        fun create(
            informationCard: GoodsCarouselInformationCard,
            bodyLogging: Logging
        ): CouponCard
    }
}
