package app.market3

import com.meltatec.util.entity.logging.Logging
import app.navigation.NavigationRequest
import app.navigation2.marketHomeRoute
import screen.ScreenContext
import analytics.AnalyticsEvent
class ScreenNavigator(val screenContext: ScreenContext) {
  fun openMarketLink(marketSno: Long, logging: Logging, source: String? = null, deeplink: String? = null) {
    // The click is tracked before either kind of navigation.
    screenContext.tracker.track(AnalyticsEvent.CLICK_MARKET, params = logging.analytics, ablyOnlyLog = logging.ablyOnlyLog)
    // A non-empty deeplink takes precedence. Null or "" falls back to the market home route.
    if (!deeplink.isNullOrEmpty())
      screenContext.emit(NavigationRequest.DeeplinkFactory.createDeeplink(deeplink))
    else
      screenContext.emit(marketHomeRoute(marketSno, source))
  }
}
