package app.repository

import com.meltatec.feature.ably.domain.entity.market.MarketFavorite
import kotlinx.coroutines.flow.Flow

interface FavoriteRepository {
    /**
     * The returned Map is read-only, and looking up a missing id gives null rather than false.
     */
    fun favoritesState(): Map<Long, Boolean>

    fun favoriteFlow(id: Long): Flow<MarketFavorite>

    suspend fun setFavorite(
        id: Long,
        reload: Boolean
    ): Any?

    suspend fun filterFavorites(key: String?, id: Long?, range: Pair<*, *>?): Any?

    suspend fun addFavorite(id: String?): Any?

    suspend fun removeFavorite(id: String?): Any?

    suspend fun loadFavorites(): Any?

    suspend fun syncFavorites(id: Long): Any?
}
