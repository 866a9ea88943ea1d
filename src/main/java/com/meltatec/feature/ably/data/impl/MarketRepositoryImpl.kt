package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.MarketAPI
import com.meltatec.feature.ably.data.dao.ResponseFavorite
import com.meltatec.feature.ably.domain.entity.market.MarketFavorite
import kotlinx.coroutines.flow.Flow
import network.ApiProvider
import app.config.source.MarketFavoriteStore
import repository.MarketRepository
import app.user.cache.UserCacheDao

class MarketRepositoryImpl(
    api: ApiProvider,
    internal val marketQuery: MarketFavoriteStore,
    private val userQuery: UserCacheDao
) : MarketRepository, ApiProvider by api {

    internal val marketApi = api.createApi(MarketAPI::class.java)

    override fun observeFavorite(marketSno: Long): Flow<@JvmSuppressWildcards MarketFavorite?> = marketQuery.observeMarketFavorites(marketSno)

    override fun favoriteStates(): Map<Long, @JvmSuppressWildcards Boolean> = marketQuery.snapshotFavoriteMap()

    override suspend fun syncFavorites(params: String?): ResponseFavoritesFlow = marketApi.getMarketsWithNewGoods(params)

    override suspend fun addFavorite(): ResponseFavorite {
        return executeWith {
            // With the flag false, syncFavorite always fetches this market into the local store
            // and never removes it.
            marketApi.setFavorite().also {
                syncFavorite(it, false)
            }
        }
    }

    override suspend fun setFavorite(idx: Long, isFavorite: Boolean) {
        executeWith {
            val params = mapOf("market_idx" to idx)
            // isFavorite is the current state: true removes the favorite, false adds it, and the
            // same flag then decides the local sync.
            val favorite = when (isFavorite) {
                true -> marketApi.removeFavorite(params)
                else -> marketApi.setFavorite(params)
            }
            syncFavorite(favorite, isFavorite)
        }
    }

    override suspend fun filterFavorites(elementId: String?, userSno: Long?, cursor: Pair<*, *>?): ResponseFavoritesFlow {
        return executeWith {
            marketApi.getRankingMarketList(
                element_id = elementId,
                idx = userSno,
                steady = if (cursor != null) 1 else null,
                after_idx = cursor
            )
        }
    }

    override suspend fun removeFavorite(params: String?): ResponseFavoritesFlow {
        return executeWith {
            marketApi.getMarketListFavorite(params)
        }
    }

    override suspend fun loadFavorites(goodsSno: Long): ResponseAiStudioProductInfo {
        return marketApi.getAiStudioProductInfo(goodsSno)
    }

    private suspend fun syncFavorite(response: ResponseFavorite, statusOrInverted: Boolean) {
        // The local favorite is removed only when the response carries a favorite and the flag is
        // true; every other case fetches the market again.
        when {
            (response.favorite != null && statusOrInverted) -> {
                marketQuery.removeMarketFavorite(response.marketSno)
            }
            else -> marketQuery.fetchMarketFavorite(response.marketSno)
        }
        // The cached user is replaced from the response after either branch.
        userQuery.updateUser { response.user }
    }
}
