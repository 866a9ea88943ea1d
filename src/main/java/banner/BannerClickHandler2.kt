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
        // CLICK_BANNER is logged on every click before navigation, even when the card has no
        // deeplink.
        CompositeTracker.trackEventObjectWithDefaults(
            tracker = this.owner.screenContext.retainedState,
            event = AnalyticsEvent.CLICK_BANNER,
            analytics = this.card.logging?.analytics,
            ablyOnlyLog = this.card.logging?.ablyOnlyLog,
            additionalDefaults = 0
        )
        // Without a deeplink nothing is emitted, so the click only logs.
        this.card.banner.deeplink?.let {
            this.owner.screenContext.emit(NavigationRequest.DeeplinkFactory.create(it))
        }
    }
}
