/*
 * Serves filter options for both the event and filter repository roles from one FilterAPI
 * instance, created through the delegated ApiProvider.
 */
package com.meltatec.feature.ably.data.impl

import network.ApiProvider
import app.repository.EventRepository
import com.meltatec.feature.ably.data.api.FilterAPI
import com.meltatec.feature.ably.domain.repository.FilterRepository

class FilterRepositoryImpl(private val apiProvider: ApiProvider) : EventRepository, FilterRepository, ApiProvider by apiProvider {
    internal val filterApi = apiProvider.createApi(FilterAPI::class.java)

    /**
     * The response is discarded, so runRequest receives Unit as the block's result.
     */
    override suspend fun flushEvents(id: Long) = apiProvider.runRequest {
        filterApi.getVelroTiaFilterOptions()
        return@runRequest Unit
    }

    override suspend fun recordEvent() = filterApi.getVelroTiaFilterOptions()

    override suspend fun sendEvent() = filterApi.getRankingGoodsFilters()

    /**
     * Unlike recordEvent and sendEvent, this call and getRankingFilters are wrapped in runRequest.
     */
    override suspend fun getMarketRankingFilterOptions(marketTypeSno: Long) = apiProvider.runRequest {
        filterApi.getMarketRankingFilterOptions(marketTypeSno)
    }

    override suspend fun getRankingFilters() = apiProvider.runRequest {
        filterApi.getRankingGoodsFilters()
    }
}
