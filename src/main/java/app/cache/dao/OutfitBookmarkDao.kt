package app.cache.dao

import app.cache.outfit.CacheOutfitBookmark
import com.meltatec.feature.ably.database.impl.cache.config.CoreDatabaseImpl_Impl

class OutfitBookmarkDao(
    val database: CoreDatabaseImpl_Impl
) : CacheOutfitBookmarkDao() {
    /**
     * Built once per DAO from both the insert and update adapters.
     */
    val upsertAdapter: androidx.room.EntityUpsertionAdapter<CacheOutfitBookmark> =
        androidx.room.EntityUpsertionAdapter(OutfitBookmarkInsertAdapter(database), OutfitBookmarkUpdateAdapter(database))

    /**
     * The emitted value is null when no bookmark has this outfitSno.
     */
    override fun queryBookmark(outfitSno: Long): kotlinx.coroutines.flow.Flow<CacheOutfitBookmark?> {
        val query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM CacheOutfitBookmark WHERE outfitSno=?", 1)
        query.P(1, outfitSno)
        // The table list must name every table the query reads.
        val tables = arrayOf("CacheOutfitBookmark")
        return androidx.room.CoroutinesRoom.createFlow(database, false, tables, OutfitBookmarkQueryCallable(this, query))
    }

    override suspend fun deleteItems(items: ArrayList<CacheOutfitBookmark>) {
        androidx.room.CoroutinesRoom.execute(database, true, OutfitBookmarkDeleteCallable(this, items))
    }

    override suspend fun upsertItem(bookmark: CacheOutfitBookmark) {
        androidx.room.CoroutinesRoom.execute(database, true, OutfitBookmarkUpsertCallable(this, bookmark))
    }
}
