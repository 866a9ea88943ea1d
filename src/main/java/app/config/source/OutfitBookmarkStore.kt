package app.config.source

import com.meltatec.feature.ably.domain.entity.outfits.OutfitBookmark
import kotlinx.coroutines.flow.Flow

interface OutfitBookmarkStore {
    suspend fun saveOutfitBookmarks(bookmarks: List<OutfitBookmark>)

    fun snapshotBookmarkMap(): LinkedHashMap<Long, Boolean>

    /** Stores the outfit as bookmarked. */
    suspend fun fetchOutfitBookmark(outfitSno: Long)

    fun observeOutfitBookmarks(outfitSno: Long): Flow<OutfitBookmark>

    /** Stores the outfit as not bookmarked. */
    suspend fun removeOutfitBookmark(outfitSno: Long)
}
