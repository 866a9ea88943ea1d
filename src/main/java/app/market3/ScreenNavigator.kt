package app.market3

import com.meltatec.util.entity.logging.Logging
import app.navigation.NavigationRequest
import app.navigation2.marketHomeRoute
import screen.ScreenContext
import analytics.AnalyticsEvent
class ScreenNavigator(val screenContext: ScreenContext) {
  fun openMarketLink(marketSno: Long, logging: Logging, listId: String? = null, deeplink: String? = null) {
    // The click is tracked before either kind of navigation.
    screenContext.tracker.track(AnalyticsEvent.CLICK_MARKET, params = logging.analytics, ablyOnlyLog = logging.ablyOnlyLog)
    // A non-empty deeplink takes precedence. Null or "" falls back to the market home route,
    // opened on the list listId names (its order).
    if (!deeplink.isNullOrEmpty())
      screenContext.emit(NavigationRequest.DeeplinkFactory.create(deeplink))
    else
      screenContext.emit(NavigationRequest.marketHomeRoute(marketSno, listId))
  }
}
