/*
 * Suspending callback that casts its receiver to MarketStandardItem and calls refresh, throwing if
 * the cast fails.
 */
package app.favorite.compose

import app.counter.MarketStandardItem

internal class DisplayReference(private val receiver: Any) : suspend () -> Unit {
    override suspend operator fun invoke() {
        (receiver as MarketStandardItem).refresh() // logs DISPLAY_MARKET
    }
}
