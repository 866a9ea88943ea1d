/*
 * Immutable record of one outfit, keyed by sno, with its thumbnail, deeplink, counts and
 * like/bookmark flags; only contents is nullable.
 */
package com.meltatec.feature.ably.domain.entity.outfits

data class GoodsRelatedOutfits(
    val sno: Long,
    val thumbnail: String,
    val contents: String?,
    val deeplink: String,
    val likeCount: Int,
    val bookmarkCount: Int,
    val commentCount: Int,
    val taggedGoodsCount: Int,
    val isLiked: Boolean,
    val isBookmarked: Boolean
)
