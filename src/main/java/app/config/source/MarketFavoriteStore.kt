package app.config.source

import com.meltatec.feature.ably.domain.entity.market.MarketFavorite
import com.meltatec.feature.commerce.domain.entity.market.FavoriteableMarket
import kotlinx.coroutines.flow.Flow

/**
 * The cached favorite state of each market (app.cache.dao.MarketFavoriteRepository), with the
 * in-memory map of the states set in this process.
 */
interface MarketFavoriteStore {
    /** Stores each market's favorite state (favorite when it carries a favorite). */
    suspend fun replaceMarketFavorites(markets: List<FavoriteableMarket>)

    suspend fun setMarketFavorite(marketSno: Long, isFavorite: Boolean)

    /**
     * A LinkedHashMap keeps entries in insertion order, so iteration order is stable.
     */
    fun snapshotFavoriteMap(): MutableMap<Long, Boolean>

    suspend fun saveMarketFavorites(markets: List<MarketFavorite>)

    fun observeMarketFavorites(marketSno: Long): Flow<MarketFavorite>

    /** Marks the market as favorite. */
    suspend fun removeMarketFavorite(marketSno: Long)

    /** Marks the market as not favorite. */
    suspend fun fetchMarketFavorite(marketSno: Long)
}
