/*
 * Click callback that casts its receiver to MarketStandardItem and calls setQuery with null.
 */
package app.favorite.compose

import app.counter.MarketStandardItem

internal class MarketClickReference(private val receiver: Any) : Function0<Unit> {
    override fun invoke() {
        (receiver as MarketStandardItem).setQuery(null) // opens the market
    }
}
