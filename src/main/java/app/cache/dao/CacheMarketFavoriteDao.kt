package app.cache.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomSQLiteQuery
import market.MarketFavorite2
import com.meltatec.feature.ably.database.impl.cache.config.CoreDatabaseImpl_Impl
import app.functions.h1_2

class CacheMarketFavoriteDao(
    val database: CoreDatabaseImpl_Impl,
) : MarketFavoriteRepository() {

    val favoriteInsertAdapter = MarketFavoriteUpsertStatement(database)

    val favoriteUpdateAdapter = MarketFavoriteSetFavoriteStatement(database)

    val favoriteUpsertAdapter = EntityUpsertionAdapter<MarketFavorite2>(
        MarketFavoriteInsertStatement(database),
        MarketFavoriteUpdateStatement(database),
    )

    override fun queryMarketFavorite(marketSno: Long): h1_2 {
        // LIMIT 1 means at most one row per marketSno is read, even if duplicates exist.
        val query = RoomSQLiteQuery.e(1, "SELECT * FROM CacheMarketFavorite WHERE marketSno=? LIMIT 1")
        query.bindLong(1, marketSno)
        // The table list must match the table in the SQL above.
        return CoroutinesRoom.a(
            database,
            arrayOf("CacheMarketFavorite"),
            FavoriteQueryCallable(this, query),
        )
    }

    override suspend fun insertMarketFavorites(favorites: ArrayList<MarketFavorite2>) {
        return CoroutinesRoom.b(database, IdListInsertCallable(this, favorites))
    }

    override suspend fun upsertMarketFavoriteRow(favorite: MarketFavorite2) {
        return CoroutinesRoom.b(database, FavoriteUpsertCallable(this, favorite))
    }

    override suspend fun insertMarketFavoriteRows(marketSnos: ArrayList<Long>) {
        return CoroutinesRoom.b(database, FavoriteBatchDeleteCallable(this, marketSnos))
    }

    override suspend fun updateFavoriteState(marketSno: Long, isFavorite: Boolean) {
        // The flag is passed before marketSno, and edits must keep that argument order.
        return CoroutinesRoom.b(database, FavoriteSetFavoriteCallable(this, isFavorite, marketSno))
    }
}
