package app.repository

import kotlinx.coroutines.flow.Flow
import com.meltatec.feature.ably.domain.entity.outfits.OutfitBookmark
import com.meltatec.feature.ably.domain.entity.outfits.OutfitLike

interface OutfitRepository {
    /**
     * This is a synchronous snapshot keyed by Long id, unlike the suspend calls below.
     */
    fun getLikes(): Map<Long, Boolean>
    suspend fun addLike(memberSno: Long): Any?
    fun observeLikes(memberSno: Long): Flow<OutfitLike>
    /**
     * Like and bookmark changes are exposed both as suspend calls and as observable flows.
     */
    suspend fun deleteLike(memberSno: Long): Any?
    suspend fun setLiked(outfitSno: Long, isLiked: Boolean): Any?
    fun observeBookmarks(outfitSno: Long): Flow<OutfitBookmark>
    suspend fun addBookmark(outfitSno: Long): Any?
    suspend fun setBookmarked(outfitSno: Long, shouldBookmark: Boolean): Any?
    suspend fun fetchLikeStatus(memberSno: Long): Any?
}
