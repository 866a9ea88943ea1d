package app.repository

import kotlinx.coroutines.flow.Flow
import com.meltatec.feature.ably.domain.entity.outfits.OutfitBookmark
import com.meltatec.feature.ably.domain.entity.outfits.OutfitLike

/**
 * Outfit likes and bookmarks: a snapshot map of Boolean bookmark flags, Flows that observe one
 * outfit's like or bookmark entity, and suspending add, delete and set calls for each.
 */
interface OutfitRepository {
    fun getBookmarks(): Map<Long, Boolean>
    suspend fun addLike(outfitId: Long)
    /**
     * The Flow emits null when the outfit has no like entity to report.
     */
    fun observeLikes(outfitId: Long): Flow<OutfitLike?>
    suspend fun deleteLike(outfitId: Long)
    suspend fun setLiked(outfitId: Long, liked: Boolean)
    fun observeBookmarks(outfitId: Long): Flow<OutfitBookmark?>
    /** Returns the deeplink the bookmark response carries, if any. */
    suspend fun addBookmark(outfitId: Long): String?
    suspend fun setBookmarked(outfitId: Long, bookmarked: Boolean)
    suspend fun deleteBookmark(outfitId: Long)
}
