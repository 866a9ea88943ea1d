package app.home.ui

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.logging.trackEvent
import app.main.HomeViewModel
import app.tracking.ScreenParam
import com.meltatec.feature.ably.domain.entity.config.HomeTab
import com.meltatec.feature.ably.domain.entity.config.HomeTabType

class TabDisplayReference(
    @JvmField val receiver: HomeViewModel,
) : (HomeTab, Int) -> Unit {
    override fun invoke(
        displayedTab: HomeTab,
        index: Int,
    ) {
        // SCREEN depends on the currently selected tab being WEBVIEW, not on the displayed tab.
        val currentTab = receiver.tabs.state.value.getOrNull(receiver.selectedTabIndex.state.value)
        receiver.analyticsContext.logger.trackEvent(
            event = AnalyticsEvent.DISPLAY_UPPER_TAB,
            params =
                (if (currentTab?.type == HomeTabType.WEBVIEW) mapOf(ScreenParam.SCREEN(currentTab.screenName)) else emptyMap()) +
                    mapOf(
                        AnalyticsParam.LABEL(displayedTab.name),
                        AnalyticsParam.INDEX(index),
                    ),
        )
    }
}
