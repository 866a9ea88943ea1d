/*
 * Suspending wrapper that only asks the given view model to refresh.
 */
package app.market.ui

import app.counter.MarketItemViewModel

suspend fun StateRefreshAction(state: MarketItemViewModel) {
    state.refresh()
}
