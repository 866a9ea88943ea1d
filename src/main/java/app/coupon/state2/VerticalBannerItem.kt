package app.coupon.state2

import com.meltatec.feature.ably.domain.dto.component.item.VerticalBanner
import com.meltatec.util.entity.logging.Logging
import screen.ScreenContext
import analytics.AnalyticsEvent
import app.navigation.NavigationRequest

/**
 * [VerticalBanner] 아이템과 로깅 정보를 담는 컨테이너.
 */
class VerticalBannerItem(
  val banner: VerticalBanner,
  val logging: Logging,
  private val screenContext: ScreenContext,
) {
  /** Logs CLICK_VERTICAL_BANNER_LIST with the banner's logging, then opens its deeplink. */
  fun onClick() {
    screenContext.retainedState.trackEventObjectWithDefaults(
      AnalyticsEvent.CLICK_VERTICAL_BANNER_LIST,
      params = logging.analytics,
      ablyOnlyLog = logging.ablyOnlyLog,
    )
    screenContext.emit(NavigationRequest.DeeplinkFactory.create(banner.deeplink))
  }
}
