package app.cache.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomSQLiteQuery
import market.MarketFavorite2
import com.meltatec.feature.ably.database.impl.cache.config.CoreDatabaseImpl_Impl
import kotlinx.coroutines.flow.SharedFlow

class CacheMarketFavoriteDao(
    val database: CoreDatabaseImpl_Impl,
) : MarketFavoriteRepository() {

    val favoriteInsertAdapter = MarketFavoriteUpsertStatement(database)

    val favoriteUpdateAdapter = MarketFavoriteSetFavoriteStatement(database)

    val favoriteUpsertAdapter = EntityUpsertionAdapter<MarketFavorite2>(
        MarketFavoriteInsertStatement(database),
        MarketFavoriteUpdateStatement(database),
    )

    override fun queryMarketFavorite(marketSno: Long): SharedFlow {
        // LIMIT 1 means at most one row per marketSno is read, even if duplicates exist.
        val query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM CacheMarketFavorite WHERE marketSno=? LIMIT 1", 1)
        query.bindLong(1, marketSno)
        // The table list must match the table in the SQL above.
        return androidx.room.CoroutinesRoom.createFlow(database, false, arrayOf("CacheMarketFavorite"), FavoriteQueryCallable(this, query))
    }

    override suspend fun insertMarketFavorites(favorites: ArrayList<MarketFavorite2>) {
        return androidx.room.CoroutinesRoom.execute(database, true, IdListInsertCallable(this, favorites))
    }

    override suspend fun upsertMarketFavoriteRow(favorite: MarketFavorite2) {
        return androidx.room.CoroutinesRoom.execute(database, true, FavoriteUpsertCallable(this, favorite))
    }

    override suspend fun insertMarketFavoriteRows(marketSnos: ArrayList<Long>) {
        return androidx.room.CoroutinesRoom.execute(database, true, FavoriteBatchDeleteCallable(this, marketSnos))
    }

    override suspend fun updateFavoriteState(marketSno: Long, isFavorite: Boolean) {
        // The flag is passed before marketSno, and edits must keep that argument order.
        return androidx.room.CoroutinesRoom.execute(database, true, FavoriteSetFavoriteCallable(this, isFavorite, marketSno))
    }
}
