/*
 * Holds a banner carousel's list, scroll position and display ratio, and turns a banner tap into
 * an analytics event followed by a navigation request through the shared screen context.
 */
package app.banner2

import com.meltatec.feature.ably.domain.entity.event.BannerCarouselBody
import com.meltatec.util.entity.logging.LoggableItem
import screen.ScreenContext
import app.navigation.NavigationRequest
import analytics.AnalyticsEvent
import app.coupon.state2.ClickableItem
import androidx.compose.foundation.lazy.LazyListState

/**
 * 배너 캐러셀 상태 구현 클래스
 */
data class BannerCarouselStateImpl(
    override val bannerList: ArrayList<ClickableItem>,
    private val bannerBody: LoggableItem<BannerCarouselBody>?,
    private val screenContext: ScreenContext,
) : BannerCarouselState {

    override val pagerState = LazyListState(0, 0)

    // 배너 중 가장 작은 비율, 비율이 없으면 기본 비율 사용
    override val aspectRatio: Float = bannerList.minOfOrNull {
        // A banner with a null ratio counts as 1.7910448f in the minimum, so one missing ratio can
        // pull the whole carousel to that value.
        it.item.ratio?.toFloat() ?: 1.7910448f
    } ?: 1.7910448f

    override fun onBannerClick() {
        // With no body or no deeplink the tap does nothing: no event is logged and no navigation
        // happens.
        val bodyLoggable = bannerBody ?: return
        val deeplink = bodyLoggable.item?.deeplink ?: return

        screenContext.tracker.trackEventObjectWithDefaults(
            event = AnalyticsEvent.CLICK_EVENT_MORE,
            params = bodyLoggable.logging.analytics,
            ablyOnlyLog = bodyLoggable.logging.ablyOnlyLog,
        )

        // Navigation is emitted only after the click has been tracked.
        screenContext.emit(NavigationRequest.create(uri = deeplink))
    }
}
