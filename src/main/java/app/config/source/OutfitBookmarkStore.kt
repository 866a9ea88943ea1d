package app.config.source

import com.meltatec.feature.ably.domain.entity.outfits.OutfitBookmark
import kotlinx.coroutines.flow.Flow

interface OutfitBookmarkStore {
    suspend fun saveOutfitBookmarks(bookmarks: List<OutfitBookmark>)

    /**
     * A LinkedHashMap keeps insertion order; fetchOutfitBookmark may return null for an id.
     */
    fun getOutfitBookmarkMap(): LinkedHashMap<*, *>

    suspend fun fetchOutfitBookmark(id: Long): OutfitBookmark?

    fun observeOutfitBookmark(id: Long): Flow<OutfitBookmark>

    suspend fun removeOutfitBookmarkById(id: Long)
}
