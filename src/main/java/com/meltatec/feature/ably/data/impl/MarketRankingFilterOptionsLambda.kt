/*
 * Wraps the market ranking filter options request for one market as a suspend call that returns
 * the API result untyped.
 */
package com.meltatec.feature.ably.data.impl

class MarketRankingFilterOptionsLambda(
    val repository: FilterRepositoryImpl,
    val marketId: Long
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return repository.filterApi.getMarketRankingFilterOptions(marketId)
    }
}
