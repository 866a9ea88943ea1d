/*
 * View callback for one banner card that records a banner-view event through the owner's retained
 * state; the analytics and log-only values are null when the card has no logging.
 */
package banner

import analytics.AnalyticsEvent
import analytics3.CompositeTracker
import app.coupon.state2.BannerWithGoodsCardList
import app.coupon.state2.BannerWithGoodsCardList.BannerCard

class BannerViewLogger(
    private val owner: BannerWithGoodsCardList,
    private val card: BannerCard
) : () -> Unit {
    override fun invoke() {
        this.owner.screenContext.retainedState.trackEventObjectWithDefaults(AnalyticsEvent.VIEW_BANNER, params = this.card.logging?.analytics, ablyOnlyLog = this.card.logging?.ablyOnlyLog)
    }
}
