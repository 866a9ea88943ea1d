package app.repository

import com.meltatec.feature.ably.domain.dto.AgeTag
import com.meltatec.feature.ably.domain.dto.MarketStandard
import com.meltatec.feature.commerce.domain.dto.MarketType
import com.meltatec.feature.ably.domain.dto.filter.RankingMarketFilterOption
import com.meltatec.feature.ably.domain.dto.market.MarketList
import com.meltatec.feature.ably.domain.entity.aistudio.AiStudioProductInfo
import com.meltatec.feature.ably.domain.entity.market.MarketFavorite
import com.meltatec.feature.commerce.domain.dto.market.MarketWithNewGoodsCarousel
import kotlinx.coroutines.flow.Flow

/**
 * The markets' favorite states and the market lists (implemented by MarketRepositoryImpl).
 */
interface FavoriteRepository {
    /** The favorite states set in this process, by market sno. */
    fun favoritesState(): Map<Long, Boolean>

    fun favoriteFlow(id: Long): Flow<MarketFavorite>

    /** Makes the market a favorite ([isFavorite] true) or not, on the server and in the cache. */
    suspend fun setFavorite(
        id: Long,
        isFavorite: Boolean
    )

    /** A page of the market ranking of [marketTypeSno], filtered by [marketFilter]. */
    suspend fun filterFavorites(
        nextToken: String?,
        marketTypeSno: Long?,
        marketFilter: Pair<AgeTag, RankingMarketFilterOption>?,
    ): MarketList<MarketStandard>

    /** A page of the favorite markets. */
    suspend fun removeFavorite(nextToken: String): MarketList<MarketStandard>

    /** The market's AI studio product info. */
    suspend fun loadFavorites(marketSno: Long): AiStudioProductInfo

    /** The favorite markets with their new goods, sorted by [listSort]. */
    suspend fun syncFavorites(listSort: String?): MarketWithNewGoodsCarousel

    /** The market types of the market ranking. */
    suspend fun getMarketTypes(): List<MarketType>
}
