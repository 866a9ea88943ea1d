/*
 * Holds one market's profile, counts, tags, ranks and trophies as a Gson-mapped record. The
 * goodsImages field is read from either the goods_images or the represent_goods_images key.
 */
package com.meltatec.feature.ably.domain.dto

import com.google.gson.annotations.SerializedName

data class Market(
    val sno: Long,
    val name: String?,
    val subName: String?,
    val banner: String?,
    val image: String?,
    val badge: String?,
    val hashTag: String?,
    val instagram: String?,
    val favorite: Favorite?,
    val favoritesCount: Int,
    val purchasingSatisfactionRatio: Float = 0f,
    val highlight: String? = null,
    val goodsLikesCount: Int,
    val newGoodsCount: Int,
    val ageTags: List<String>?,
    val styleTags: List<String>?,
    val marketType: MarketType?,
    @SerializedName(value = "goods_images", alternate = ["represent_goods_images"])
    val goodsImages: List<String>?,
    val deeplink: String?,
    val rank: Int?,
    val lastRank: Int,
    val filteredRank: Int?,
    val trophyDescription: String?,
    val trophies: List<MarketTrophy>?,
) {
    /**
     * Declared in the body rather than the constructor, so these stay mutable and are left out of
     * equals, hashCode, toString and copy.
     */
    var listId: String? = null
    var listIndex: Int? = null
}
