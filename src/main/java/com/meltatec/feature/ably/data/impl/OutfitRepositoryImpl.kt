/*
 * Keeps outfit bookmarks and likes in step between the server and local stores. Each add or delete
 * calls OutfitAPI first and updates the matching store only after that call returns, so a thrown
 * error leaves the store unchanged. Observers read flows from the same stores that setBookmarked
 * and setLiked write.
 */
package com.meltatec.feature.ably.data.impl

import app.config.source.OutfitBookmarkStore
import app.config.source.OutfitLikeStore
import kotlinx.coroutines.flow.Flow
import network.ApiProvider
import app.repository.OutfitRepository
import com.meltatec.feature.ably.data.api.OutfitAPI
import com.meltatec.feature.ably.domain.entity.outfits.OutfitBookmark
import com.meltatec.feature.ably.domain.entity.outfits.OutfitLike

class OutfitRepositoryImpl(
    private val apiProvider: ApiProvider,
    private val outfitBookmarkQuery: OutfitBookmarkStore,
    private val outfitLikeQuery: OutfitLikeStore,
) : OutfitRepository, ApiProvider by apiProvider {
    private val outfitApi = apiProvider.createApi(OutfitAPI::class.java)

    /**
     * The deeplink from the bookmark response is returned unchanged, after the bookmark is
     * recorded locally.
     */
    override suspend fun addBookmark(outfitId: Long): String? {
        return outfitApi.postBookmark(outfitId).deeplink
            .also {
                setBookmarked(outfitId, true)
            }
    }

    override suspend fun deleteBookmark(outfitId: Long) {
        outfitApi.deleteBookmark(outfitId)
            .also {
                setBookmarked(outfitId, false)
            }
    }

    override fun observeBookmarks(outfitId: Long): Flow<OutfitBookmark?> {
        return outfitBookmarkQuery.observeOutfitBookmarks(outfitId)
    }

    /**
     * true goes to fetchOutfitBookmark and false to removeOutfitBookmark. Called on its own, it
     * changes only local state and sends no request.
     */
    override suspend fun setBookmarked(outfitId: Long, bookmarked: Boolean) {
        if(bookmarked) {
            outfitBookmarkQuery.fetchOutfitBookmark(outfitId)
        } else {
            outfitBookmarkQuery.removeOutfitBookmark(outfitId)
        }
    }

    override fun getBookmarks(): Map<Long, Boolean> {
        return outfitBookmarkQuery.snapshotBookmarkMap()
    }

    override suspend fun addLike(outfitId: Long) {
        outfitApi.postLike(outfitId)
            .also {
                setLiked(outfitId, true)
            }
    }

    override suspend fun deleteLike(outfitId: Long) {
        outfitApi.deleteLike(outfitId)
            .also {
                setLiked(outfitId, false)
            }
    }

    override fun observeLikes(outfitId: Long): Flow<OutfitLike?> {
        return outfitLikeQuery.observeOutfitLikes(outfitId)
    }

    /**
     * This uses the same true/false split as setBookmarked, applied to the like store.
     */
    override suspend fun setLiked(outfitId: Long, liked: Boolean) {
        if(liked) {
            outfitLikeQuery.fetchOutfitLike(outfitId)
        } else {
            outfitLikeQuery.removeOutfitLike(outfitId)
        }
    }
}
