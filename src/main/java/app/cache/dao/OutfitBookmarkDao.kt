/*
 * Provides Room-backed access to cached outfit bookmarks: a reactive lookup by outfitSno, plus
 * suspend writes that run inside a database transaction through CoroutinesRoom.execute.
 */
package app.cache.dao

import app.cache.outfit.CacheOutfitBookmark
import androidx.room.RoomDatabase

class OutfitBookmarkDao(
    @JvmField val database: RoomDatabase
) : OutfitBookmarkDao2() {
    /**
     * Pairs the insert and update adapters. Room's upsertion adapter tries the insert first and
     * falls back to the update on a unique-key conflict.
     */
    @JvmField val upsertAdapter: androidx.room.EntityUpsertionAdapter<CacheOutfitBookmark> =
        androidx.room.EntityUpsertionAdapter(OutfitBookmarkInsertAdapter(database), OutfitBookmarkUpdateAdapter(database))

    override fun queryBookmark(outfitSno: Long): kotlinx.coroutines.flow.Flow<CacheOutfitBookmark?> {
        val query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM CacheOutfitBookmark WHERE outfitSno=?", 1)
        query.bindLong(1, outfitSno)
        val tables = arrayOf("CacheOutfitBookmark")
        // The Flow runs the query again whenever Room invalidates the CacheOutfitBookmark table.
        return androidx.room.CoroutinesRoom.createFlow(database, false, tables, FindOutfitBookmarkCallable(this, query))
    }

    override suspend fun insertAll(entities: List<CacheOutfitBookmark>) {
        androidx.room.CoroutinesRoom.execute(database, true, InsertIdListCallable(this, ArrayList(entities)))
    }

    override suspend fun upsert(entity: CacheOutfitBookmark) {
        androidx.room.CoroutinesRoom.execute(database, true, InsertOutfitBookmarkCallable(this, entity))
    }

    /**
     * insert has no separate path of its own and behaves exactly like upsert.
     */
    override suspend fun insert(entity: CacheOutfitBookmark) = upsert(entity)
}
