/*
 * Logs an upper-tab click with the current and next screen names, then selects the clicked tab by
 * id in the home view model.
 */
package app.home.ui

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.main.HomeViewModel
import com.meltatec.feature.ably.domain.entity.config.HomeTab
import com.meltatec.feature.ably.domain.entity.config.HomeTabType

class TabClickHandler(
    private val viewModel: HomeViewModel,
) : (HomeTab, Int) -> Unit {
    override fun invoke(
        homeTab: HomeTab,
        index: Int,
    ) {
        val tabs = viewModel.tabs
        // index must be valid for the current tab list, since plain indexing throws here where
        // getOrNull would not.
        val clickedTab = tabs.value[index]
        val currentTab = tabs.value.getOrNull(viewModel.selectedTabIndex.value)
        // SCREEN is added only for WEBVIEW tabs, and CURRENT_SCREEN_NAME is null when the selected
        // index has no tab.
        viewModel.screenContext.tracker.trackEvent(
            event = AnalyticsEvent.CLICK_UPPER_TAB,
            params =
                (if (clickedTab.type == HomeTabType.WEBVIEW) mapOf(AnalyticsParam.SCREEN.toPair(clickedTab.screenName)) else emptyMap()) +
                    mapOf(
                        AnalyticsParam.CURRENT_SCREEN_NAME.toPair(currentTab?.screenName),
                        AnalyticsParam.NEXT_SCREEN_NAME.toPair(clickedTab.screenName),
                        AnalyticsParam.LABEL.toPair(clickedTab.name),
                        AnalyticsParam.LIST_INDEX.toPair(index),
                    ),
        )
        // Set after logging, so CURRENT_SCREEN_NAME above still names the previous tab; the pager
        // follows selectedTabIndex.
        viewModel.selectedTabId.value = clickedTab.id
    }
}
