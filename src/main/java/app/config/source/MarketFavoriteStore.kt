package app.config.source

import com.meltatec.feature.ably.domain.entity.market.MarketFavorite
import kotlinx.coroutines.flow.Flow

interface MarketFavoriteStore {
    suspend fun updateMarketFavorites(items: List<*>): Any?

    suspend fun deleteMarketFavorite(id: Long, refresh: Boolean): Any?

    suspend fun saveMarketFavorites(favorites: List<MarketFavorite>)

    fun observeMarketFavorite(id: Long): Flow<MarketFavorite>

    /**
     * A LinkedHashMap keeps entries in insertion order, so iteration order is stable.
     */
    fun getMarketFavoriteMap(): LinkedHashMap<*, *>

    /**
     * Nullable result: callers must handle an id that yields no favorite.
     */
    suspend fun fetchMarketFavorite(id: Long): MarketFavorite?

    suspend fun removeMarketFavorite(marketSno: Long)
}
