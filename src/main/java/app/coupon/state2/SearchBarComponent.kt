/*
 * A search bar component that logs a click event with its logging data on each click, then opens
 * the bar's deeplink through the screen context.
 */
package app.coupon.state2

import analytics.AnalyticsEvent as ClickEventName
import com.meltatec.feature.ably.domain.entity.search.SearchBar
import com.meltatec.util.entity.logging.Logging
import app.navigation.NavigationRequest
import screen.ScreenContext

class SearchBarComponent(
    override val item: SearchBar,
    private val logging: Logging,
    private val screenContext: ScreenContext,
) : SearchBarItem {

    override fun onClick() {
        screenContext.retainedState.trackEventObjectWithDefaults(
            event = ClickEventName.CLICK_SEARCH_BAR_COMPONENT,
            params = logging.analytics,
            ablyOnlyLog = logging.ablyOnlyLog,
        )

        // A null deeplink still logs the click but navigates nowhere.
        item.deeplink?.let {
            screenContext.navigate(NavigationRequest.DeeplinkFactory.create(it))
        }
    }
}
