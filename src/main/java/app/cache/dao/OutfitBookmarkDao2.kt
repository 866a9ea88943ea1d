/*
 * Adapts the outfit bookmark store to a Room DAO over CacheOutfitBookmark rows, while single
 * changes are also recorded in CacheHolder.cache. Observers get the query Flow with null rows
 * dropped, each row mapped to an OutfitBookmark and consecutive equal results suppressed. Single
 * bookmark and unbookmark calls write the in-memory map first and then insert the row, while batch
 * saves go only to the database.
 */
package app.cache.dao

import database.EntityDao
import app.cache.outfit.CacheOutfitBookmark
import app.config.source.OutfitBookmarkStore
import com.meltatec.feature.ably.domain.entity.outfits.OutfitBookmark
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.distinctUntilChanged

/** Persists and observes outfit bookmark state in the cache database. */
abstract class OutfitBookmarkDao2 : EntityDao<CacheOutfitBookmark>(), OutfitBookmarkStore {

    abstract fun queryBookmark(outfitSno: Long): Flow<CacheOutfitBookmark?>

    override fun observeOutfitBookmarks(outfitSno: Long): Flow<OutfitBookmark> =
        OutfitBookmarkFlow(queryBookmark(outfitSno).filterNotNull()).distinctUntilChanged()

    override suspend fun saveOutfitBookmarks(bookmarks: List<OutfitBookmark>) {
        insertAll(bookmarks.map { CacheOutfitBookmark(it.outfitSno, it.isBookmarked) })
    }

    override suspend fun fetchOutfitBookmark(outfitSno: Long) {
        // The map is updated before the insert, so it already reads true even if the insert then
        // throws.
        CacheHolder.cache.put(outfitSno, true)
        insert(CacheOutfitBookmark(outfitSno, true))
    }

    override suspend fun removeOutfitBookmark(outfitSno: Long) {
        CacheHolder.cache.put(outfitSno, false)
        insert(CacheOutfitBookmark(outfitSno, false))
    }

    override fun snapshotBookmarkMap(): LinkedHashMap<Long, Boolean> = CacheHolder.cache

    /** Re-emits cache rows as [OutfitBookmark] domain models. */
    class OutfitBookmarkFlow(
        val source: Flow<CacheOutfitBookmark>,
    ) : Flow<OutfitBookmark> {

        override suspend fun collect(collector: FlowCollector<OutfitBookmark>) {
            source.collect(
                OutfitBookmarkFlow.BookmarkMappingCollector(collector),
            )
        }

        /** Maps a single cache row into the domain model. */
        class BookmarkMappingCollector<T>(
            val downstream: FlowCollector<OutfitBookmark>,
        ) : FlowCollector<T> {

            override suspend fun emit(value: T) {
                // The unchecked cast holds because OutfitBookmarkFlow attaches this collector only
                // to its Flow<CacheOutfitBookmark> source.
                val entity = value as CacheOutfitBookmark
                downstream.emit(
                    OutfitBookmark(entity.outfitSno, entity.isBookmarked),
                )
            }
        }
    }
}
