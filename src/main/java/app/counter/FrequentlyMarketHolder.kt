package app.counter

import com.meltatec.feature.ably.domain.dto.component.item.FrequentlyMarket
import screen.ScreenContext

/**
 * Pairs a FrequentlyMarket with the screen context showing it.
 */
class FrequentlyMarketHolder(
    val item: FrequentlyMarket,
    val screenContext: ScreenContext,
)
