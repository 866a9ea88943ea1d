/*
 * Click callback for one banner card that logs a banner-click event with the card's logging data
 * and then emits a navigation request built from the banner's deeplink.
 */
package banner

import analytics.AnalyticsEvent
import analytics3.CompositeTracker
import app.coupon.state2.BannerWithGoodsCardList
import app.coupon.state2.BannerWithGoodsCardList.BannerCard
import app.navigation.NavigationRequest

class BannerClickHandler2(
    private val owner: BannerWithGoodsCardList,
    private val card: BannerCard
) : () -> Unit {
    override fun invoke() {
        this.owner.screenContext.retainedState.trackEventObjectWithDefaults(AnalyticsEvent.CLICK_BANNER, params = this.card.logging?.analytics, ablyOnlyLog = this.card.logging?.ablyOnlyLog)
        // When the banner has no deeplink, only the click is logged and no navigation happens.
        this.card.banner.deeplink?.let {
            this.owner.screenContext.emit(NavigationRequest.DeeplinkFactory.create(it))
        }
    }
}
