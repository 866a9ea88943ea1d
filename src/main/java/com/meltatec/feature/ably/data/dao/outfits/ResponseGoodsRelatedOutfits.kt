/*
 * Response shape for an outfit related to a goods item. toEntity flattens the nested like and
 * bookmark objects into separate counts and flags on GoodsRelatedOutfits.
 */
package com.meltatec.feature.ably.data.dao.outfits

import com.meltatec.feature.ably.domain.entity.outfits.Bookmark
import com.meltatec.feature.ably.domain.entity.outfits.GoodsRelatedOutfits

data class ResponseGoodsRelatedOutfits(
    val sno: Long,
    val thumbnail: String,
    val contents: String?,
    val bookmark: Bookmark,
    val deeplink: String,
    val like: Like,
    val commentCount: Int,
    val taggedGoodsCount: Int,
) {

    /**
     * Like state of the outfit; toEntity copies count into likeCount and liked into isLiked.
     */
    data class Like(
        val count: Int,
        val liked: Boolean,
    )
}

/**
 * Nullable contents passes through unchanged, so the entity must also accept null there.
 */
fun ResponseGoodsRelatedOutfits.toEntity() = GoodsRelatedOutfits(
    sno = sno,
    thumbnail = thumbnail,
    contents = contents,
    deeplink = deeplink,
    likeCount = this.like.count,
    bookmarkCount = bookmark.count,
    commentCount = commentCount,
    taggedGoodsCount = taggedGoodsCount,
    isLiked = like.liked,
    isBookmarked = bookmark.bookmarked
)
