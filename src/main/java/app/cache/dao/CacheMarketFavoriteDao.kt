/*
 * Implements the market favorite repository on Room over the CacheMarketFavorite table.
 * queryMarketFavorite returns a Flow that re-queries whenever that table is invalidated, and every
 * write runs through CoroutinesRoom.execute with the transaction flag set. Most writes hand this
 * DAO to a dedicated callable, while upsert instead delegates to upsertMarketFavoriteRow, whose
 * inline callable wraps the upsertion adapter in an explicit transaction.
 */
package app.cache.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import market.MarketFavorite2
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

class CacheMarketFavoriteDao(
    @JvmField val database: RoomDatabase,
) : MarketFavoriteRepository() {

    @JvmField val __db: RoomDatabase = database

    /** INSERT OR REPLACE */
    @JvmField val __insertAdapterOfMarketFavorite = MarketFavoriteUpsertStatement(database)

    @JvmField val favoriteUpdateAdapter = MarketFavoriteSetFavoriteStatement(database)

    @JvmField val __insertAdapterOfMarketFavorite_1 = EntityUpsertionAdapter<MarketFavorite2>(
        MarketFavoriteInsertStatement(database),
        MarketFavoriteUpdateStatement(database),
    )

    override fun queryMarketFavorite(sno: Long): Flow<MarketFavorite2?> {
        // LIMIT 1 makes the query return at most one row even if several share the marketSno.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM CacheMarketFavorite WHERE marketSno=? LIMIT 1", 1)
        query.bindLong(1, sno)
        return CoroutinesRoom.createFlow(database, false, arrayOf("CacheMarketFavorite"), MarketFavoriteQueryCallable(this, query))
    }

    override suspend fun insert(entity: MarketFavorite2) {
        CoroutinesRoom.execute(database, true, MarketFavoriteInsertCallable(this, entity))
    }

    override suspend fun insertAll(entities: List<MarketFavorite2>) {
        // A copy of the list goes to the callable, so later changes to the caller's list don't
        // affect the write.
        CoroutinesRoom.execute(database, true, MarketFavoriteBatchDeleteCallable(this, ArrayList(entities)))
    }

    override suspend fun upsert(entity: MarketFavorite2) = upsertMarketFavoriteRow(entity)

    override suspend fun insertMarketFavoriteRows(rows: ArrayList<MarketFavorite2>) {
        CoroutinesRoom.execute(database, true, MarketIdListInsertCallable(this, rows))
    }

    override suspend fun upsertMarketFavoriteRow(row: MarketFavorite2) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                // Tries an insert and, on a unique-constraint conflict, updates the existing row;
                // a throw skips setTransactionSuccessful so the write rolls back.
                __insertAdapterOfMarketFavorite_1.upsert(row)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    override suspend fun updateFavoriteState(sno: Long, isFavorite: Boolean) {
        CoroutinesRoom.execute(database, true, MarketFavoriteSetFavoriteCallable(this, isFavorite, sno))
    }
}
