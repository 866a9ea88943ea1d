/*
 * Search button of the navigation bar. A click logs CLICK_SEARCH, then opens the item's deeplink
 * or, when there is none, dispatches the search action with show_keyboard set to true. Unlike the
 * cart item, both paths dispatch directly without launching a coroutine.
 */
package app.ui.menu

import analytics.AnalyticsEvent
import app.navigation.NavigationRequest
import com.meltatec.feature.ably.domain.dto.component.meta.NavigationBarItem
import screen.ScreenContext

class SearchMenuItem(
    private val item: NavigationBarItem,
    private val screenContext: ScreenContext
) : SearchMenu {

    override fun onClick() {
        screenContext.retainedState.trackEventObjectWithDefaults(AnalyticsEvent.CLICK_SEARCH)

        val deeplink = item.deeplink
        if (deeplink != null) {
            val intent = NavigationRequest.create(deeplink)
            screenContext.dispatchAim(intent)
        } else {
            screenContext.dispatchAim(
                NavigationRequest("com.meltatec.intent.action.SEARCH", extras = mapOf("show_keyboard" to true))
            )
        }
    }

    interface SearchMenuItemFactory {
        fun create(item: NavigationBarItem): SearchMenuItem
    }
}
