/*
 * Makes a MarketCarousel, handing over the links, logging and screen context unchanged.
 */
package app.counter

import com.meltatec.util.entity.logging.Logging
import screen.ScreenContext

fun create(items: ArrayList<MarketBadgeLink>, logging: Logging, screenContext: ScreenContext): MarketCarousel {
    return MarketCarousel(items, logging, screenContext)
}
