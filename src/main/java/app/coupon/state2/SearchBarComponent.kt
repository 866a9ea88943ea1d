package app.coupon.state2

import analytics.AnalyticsEvent as ClickEventName
import com.meltatec.feature.ably.domain.entity.search.SearchBar
import com.meltatec.util.entity.logging.Logging
import route.DeeplinkAction
import screen.ScreenContext

class SearchBarComponent(
    override val item: SearchBar,
    private val logging: Logging,
    private val screenContext: ScreenContext,
) : SearchBarItem {

    /**
     * The click is always tracked; navigation only happens when the search bar has a deeplink.
     */
    override fun onClick() {
        screenContext.retainedState.trackEventObjectWithDefaults(
            eventName = ClickEventName.CLICK_SEARCH_BAR_COMPONENT,
            param = logging.analytics,
            ablyOnlyLog = logging.ablyOnlyLog,
        )

        item.deeplink?.let {
            screenContext.navigate(DeeplinkAction.view(it))
        }
    }
}
