/*
 * Serves market favorites, reading favorite state from MarketFavoriteStore and sending network
 * requests through MarketAPI. Toggling a favorite, ranking lists, favorite market lists and market
 * types run inside executeWith, through lambda objects that receive this repository.
 * applyFavoriteResult updates the favorite store and the cached user's favorites count from a
 * favorite response. Method names do not always match their calls: syncFavorites returns a
 * markets-with-new-goods carousel, and loadFavorites returns AI studio product info.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.MarketAPI
import com.meltatec.feature.ably.data.dao.ResponseFavorite
import com.meltatec.feature.ably.domain.entity.market.MarketFavorite
import kotlinx.coroutines.flow.Flow
import network.ApiProvider
import app.config.source.MarketFavoriteStore
import app.repository.FavoriteRepository
import com.meltatec.feature.ably.domain.dto.AgeTag
import com.meltatec.feature.ably.domain.dto.MarketStandard
import com.meltatec.feature.commerce.domain.dto.MarketType
import com.meltatec.feature.ably.domain.dto.filter.RankingMarketFilterOption
import com.meltatec.feature.ably.domain.dto.market.MarketList
import com.meltatec.feature.ably.domain.entity.aistudio.AiStudioProductInfo
import com.meltatec.feature.commerce.domain.dto.market.MarketWithNewGoodsCarousel
import app.user.cache.UserCacheDao

class MarketRepositoryImpl(
    api: ApiProvider,
    internal val marketQuery: MarketFavoriteStore,
    private val userQuery: UserCacheDao
) : FavoriteRepository, ApiProvider by api {

    internal val marketApi = api.createApi(MarketAPI::class.java)

    /**
     * Reads only from the local store, with no network request, so it reflects whatever was last
     * written there.
     */
    override fun favoriteFlow(id: Long): Flow<MarketFavorite> = marketQuery.observeMarketFavorites(id)

    /**
     * Returns the store's current map, keyed by market sno.
     */
    override fun favoritesState(): Map<Long, @JvmSuppressWildcards Boolean> = marketQuery.snapshotFavoriteMap()

    override suspend fun syncFavorites(listSort: String?): MarketWithNewGoodsCarousel = marketApi.getMarketsWithNewGoods(listSort)

    /**
     * Builds the toggle from the requested state, this repository and the market id; nothing is
     * returned to the caller.
     */
    override suspend fun setFavorite(id: Long, isFavorite: Boolean) {
        executeWith {
            ToggleFavoriteLambda(isFavorite, this, id)()
        }
    }

    /**
     * Every paging and filter argument may be null and is passed to RankingMarketListLambda
     * unchanged.
     */
    override suspend fun filterFavorites(
        nextToken: String?,
        marketTypeSno: Long?,
        marketFilter: Pair<AgeTag, RankingMarketFilterOption>?,
    ): MarketList<MarketStandard> {
        return executeWith {
            RankingMarketListLambda(this, marketTypeSno, nextToken, marketFilter)()
        }
    }

    override suspend fun removeFavorite(nextToken: String): MarketList<MarketStandard> {
        return executeWith {
            MarketListFavoriteLambda(this, nextToken)()
        }
    }

    override suspend fun loadFavorites(marketSno: Long): AiStudioProductInfo {
        return marketApi.getAiStudioProductInfo(marketSno)
    }

    override suspend fun getMarketTypes(): List<MarketType> = executeWith { MarketRankingTypesLambda(this)() }

    /**
     * Cases: favorite present and flag true calls removeMarketFavorite. Favorite present and flag
     * false calls fetchMarketFavorite. Favorite null calls fetchMarketFavorite whatever the flag.
     */
    internal suspend fun applyFavoriteResult(statusOrInverted: Boolean, response: ResponseFavorite) {
        // The cached state becomes favorite only when the response carries a favorite and the flag
        // is true (the store's removeMarketFavorite writes true, fetchMarketFavorite false).
        when {
            (response.favorite != null && statusOrInverted) -> {
                marketQuery.removeMarketFavorite(response.marketSno)
            }
            else -> marketQuery.fetchMarketFavorite(response.marketSno)
        }
        // The cached user's favorites count is taken from the response after either branch.
        userQuery.updateUser { user -> user.copy(favoritesCount = response.favoritesCount) }
    }
}
