/*
 * Mirrors the bookmark and like flags of related outfits into local stores, building one
 * OutfitBookmark and one OutfitLike per outfit, both keyed by the outfit's sno.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.dao.outfits.ResponseGoodsRelatedOutfits
import com.meltatec.feature.ably.domain.entity.outfits.OutfitBookmark
import com.meltatec.feature.ably.domain.entity.outfits.OutfitLike
import com.meltatec.util.entity.logging.LoggableItem

class RelatedOutfitsSyncLambda(
    val repository: GoodsDetailRepositoryImpl,
    val outfits: List<LoggableItem<ResponseGoodsRelatedOutfits>>,
) {
    /**
     * Bookmarks are saved before likes; an empty list still makes both calls with empty lists, and
     * if the bookmark save throws, the likes are not saved.
     */
    suspend operator fun invoke() {
        repository.outfitBookmarkQuery.saveOutfitBookmarks(
            outfits.map { outfit ->
                OutfitBookmark(outfit.item.sno, outfit.item.bookmark.bookmarked)
            },
        )
        repository.outfitLikeQuery.saveOutfitLikes(
            outfits.map { outfit ->
                OutfitLike(outfit.item.sno, outfit.item.like.liked)
            },
        )
    }
}
