package app.home.ui

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.databinding.FragmentHomeBinding
import app.logging.trackEvent
import app.tracking.ScreenParam
import com.meltatec.feature.ably.domain.entity.config.HomeTab
import com.meltatec.feature.ably.domain.entity.config.HomeTabType

class TabClickHandler(
    private val fragment: HomeFragment,
) : (HomeTab, Int) -> Unit {
    override fun invoke(
        homeTab: HomeTab,
        index: Int,
    ) {
        val viewModel = fragment.homeViewModel
        val tabs = viewModel.tabs
        // Indexes the current list directly, so an index beyond it throws before anything is
        // logged.
        val clickedTab = tabs.state.value[index]
        val currentTabIndex = viewModel.selectedTabIndex
        val currentTab = tabs.state.value.getOrNull(currentTabIndex.state.value)
        // SCREEN is sent only for WEBVIEW tabs. A missing current tab logs a null current screen
        // name.
        viewModel.analyticsContext.logger.trackEvent(
            event = AnalyticsEvent.CLICK_UPPER_TAB,
            params =
                (if (clickedTab.type == HomeTabType.WEBVIEW) mapOf(ScreenParam.SCREEN(clickedTab.screenName)) else emptyMap()) +
                    mapOf(
                        AnalyticsParam.CURRENT_SCREEN_NAME(currentTab?.screenName),
                        AnalyticsParam.NEXT_SCREEN_NAME(clickedTab.screenName),
                        AnalyticsParam.LABEL(clickedTab.name),
                        AnalyticsParam.LIST_INDEX(index),
                    ),
        )
        // Set after logging, so CURRENT_SCREEN_NAME above still names the previous tab. Then the
        // app bar is expanded and the content scrolled to top.
        viewModel.selectedTabId.value = clickedTab.id
        (fragment.binding as FragmentHomeBinding?)?.appBar?.setExpanded(true)
        fragment.scrollToTop()
    }
}
