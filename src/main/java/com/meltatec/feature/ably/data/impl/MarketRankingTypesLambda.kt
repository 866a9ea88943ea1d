/*
 * Fetches the market ranking groups and returns only their market types.
 */
package com.meltatec.feature.ably.data.impl

class MarketRankingTypesLambda(private val repository: MarketRepositoryImpl) {
    suspend operator fun invoke() = repository.marketApi.getMarketRankingGroups().marketTypes
}
