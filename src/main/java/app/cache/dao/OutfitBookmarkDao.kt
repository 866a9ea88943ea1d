package app.cache.dao

import app.cache.outfit.CacheOutfitBookmark
import com.meltatec.feature.ably.database.impl.cache.config.CoreDatabaseImpl_Impl

class OutfitBookmarkDao(
    val database: CoreDatabaseImpl_Impl
) : CacheOutfitBookmarkDao() {
    /**
     * Built once per DAO from both the insert and update adapters.
     */
    val upsertAdapter: b8.l_2<CacheOutfitBookmark> =
        b8.l_2(OutfitBookmarkInsertAdapter(database), OutfitBookmarkUpdateAdapter(database))

    /**
     * The emitted value is null when no bookmark has this outfitSno.
     */
    override fun queryBookmark(outfitSno: Long): ub0.h1_2<CacheOutfitBookmark?> {
        val query = b8.y_2.e(1, "SELECT * FROM CacheOutfitBookmark WHERE outfitSno=?")
        query.P(1, outfitSno)
        // The table list must name every table the query reads.
        val tables = arrayOf("CacheOutfitBookmark")
        return b8.f_2.a(database, tables, OutfitBookmarkQueryCallable(this, query))
    }

    override suspend fun deleteItems(items: ArrayList<CacheOutfitBookmark>) {
        b8.f_2.b(database, OutfitBookmarkDeleteCallable(this, items))
    }

    override suspend fun upsertItem(bookmark: CacheOutfitBookmark) {
        b8.f_2.b(database, OutfitBookmarkUpsertCallable(this, bookmark))
    }
}
