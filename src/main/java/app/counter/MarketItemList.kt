/*
 * Contract for a carousel: it exposes its badge links and logs its display.
 */
package app.counter

interface MarketItemList {
    fun getItems(): List<MarketBadgeLink>
    fun logCarouselDisplay()
}
