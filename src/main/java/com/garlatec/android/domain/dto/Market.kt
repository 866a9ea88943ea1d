/*
 * Holds one market's display data as read from JSON with Gson, with goods images accepted under
 * either of two keys, plus three mutable fields kept outside the constructor for list tracking.
 */
package com.garlatec.android.domain.dto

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
    val goodsLikesCount: Int,
    val newGoodsCount: Int,
    val ageTags: List<String>?,
    val styleTags: List<String>?,
    val marketType: MarketType?,
    @field:SerializedName(value = "goods_images", alternate = ["represent_goods_images"])
    val goodsImages: List<String>?,
    val rank: Int?,
    val lastRank: Int,
    val filteredRank: Int?,
    val trophyDescription: String?,
    val trophies: List<MarketTrophy>?
) {
    /**
     * Declared in the class body, so listId, listIndex and isDisplayed are left out of equals,
     * hashCode, toString and copy.
     */
    var listId: String? = null
    var listIndex: Int? = null
    var isDisplayed: Boolean = false
}
