/*
 * Room DAO for CacheOutfitLike rows. Writes run their callables through CoroutinesRoom.execute in
 * a transaction, and insert forwards to upsert. queryOutfitLikes binds one outfitSno into a query
 * and wraps it in a Flow that observes the CacheOutfitLike table.
 */
package app.cache.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.cache.outfit.CacheOutfitLike
import kotlinx.coroutines.flow.Flow

class CacheOutfitLikeDao(
    @JvmField val database: RoomDatabase,
) : OutfitLikeDao() {
    @JvmField val upsertAdapter = EntityUpsertionAdapter<CacheOutfitLike>(
        OutfitLikeInsertAdapter(database),
        OutfitLikeUpdateAdapter(database),
    )

    override suspend fun upsert(entity: CacheOutfitLike) {
        CoroutinesRoom.execute(database, true, InsertOutfitLikeCallable(this, entity))
    }

    /**
     * Insert has no separate path of its own and runs the same upsert callable.
     */
    override suspend fun insert(entity: CacheOutfitLike) = upsert(entity)

    override suspend fun insertAll(entities: List<CacheOutfitLike>) {
        CoroutinesRoom.execute(database, true, InsertOutfitListCallable(this, ArrayList(entities)))
    }

    override fun queryOutfitLikes(outfitSno: Long): Flow<CacheOutfitLike?> {
        // The argument count of 1 matches the single placeholder, and bindLong fills it using the
        // 1-based index.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM CacheOutfitLike WHERE outfitSno=?", 1)
        statement.bindLong(1, outfitSno)
        // Re-runs the query whenever CacheOutfitLike is invalidated, emitting null while no row
        // matches outfitSno.
        return CoroutinesRoom.createFlow(
            database,
            false,
            arrayOf("CacheOutfitLike"),
            FindOutfitLikeCallable(this, statement),
        )
    }
}
