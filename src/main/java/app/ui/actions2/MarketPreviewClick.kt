/*
 * Click callback for the market entry of a frequently-used market block: it logs a market click
 * with the entry's analytics maps, then opens the market's deeplink.
 */
package app.ui.actions2

import analytics.AnalyticsEvent
import app.counter.FrequentlyMarketHolder
import app.navigation.NavigationRequest

class MarketPreviewClick(val state: FrequentlyMarketHolder) : () -> Unit {
    override fun invoke() {
        val loggable = state.item.market
        val context = state.screenContext
        context.retainedState.track(
            AnalyticsEvent.CLICK_MARKET,
            36,
            loggable.logging.analytics,
            loggable.logging.ablyOnlyLog
        )

        context.navigate(
            NavigationRequest.DeeplinkFactory.create(loggable.item.deeplink)
        )
    }
}
