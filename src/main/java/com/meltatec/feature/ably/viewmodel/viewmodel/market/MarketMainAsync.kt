/*
 * Loads the MarketMain for the view model's getMarketSno value from its market repository, timing
 * the call with PerformanceTracer under "getMarketMain".
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.market

import com.meltatec.arch.performance.PerformanceTracer
import com.meltatec.feature.ably.domain.dto.market.MarketMain

class MarketMainAsync(
    private val model: MarketDetailViewModel,
) {

    suspend operator fun invoke(): MarketMain {
        return PerformanceTracer.measure("getMarketMain") {
            MarketDetailViewModel.getMarketRepository(model).getMarketMain(MarketDetailViewModel.getMarketSno(model))
        }
    }
}
