/*
 * Logs an upper-tab display event for the given tab and index without changing the selection.
 */
package app.home.ui

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.main.HomeViewModel
import com.meltatec.feature.ably.domain.entity.config.HomeTab
import com.meltatec.feature.ably.domain.entity.config.HomeTabType

class TabDisplayReference(
    @JvmField val receiver: HomeViewModel,
) : (HomeTab, Int) -> Unit {
    override fun invoke(
        displayedTab: HomeTab,
        index: Int,
    ) {
        // SCREEN depends on the currently selected tab being WEBVIEW, not on the displayed tab, so
        // it names the selected tab's screen.
        val currentTab = receiver.tabs.value.getOrNull(receiver.selectedTabIndex.value)
        receiver.screenContext.tracker.trackEvent(
            event = AnalyticsEvent.DISPLAY_UPPER_TAB,
            params =
                (if (currentTab?.type == HomeTabType.WEBVIEW) mapOf(AnalyticsParam.SCREEN.toPair(currentTab.screenName)) else emptyMap()) +
                    mapOf(
                        AnalyticsParam.LABEL.toPair(displayedTab.name),
                        AnalyticsParam.INDEX.toPair(index),
                    ),
        )
    }
}
