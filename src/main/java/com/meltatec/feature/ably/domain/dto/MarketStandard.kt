/*
 * Holds one market's display data, favorite state, tags, trophies and rank figures, and acts as a
 * FavoriteableMarket through its overridden sno, favorite and marketType. When parsed with Gson,
 * goodsImages accepts either goods_images or represent_goods_images as its key.
 */
package com.meltatec.feature.ably.domain.dto

import com.meltatec.feature.ably.domain.dto.Favorite
import com.meltatec.feature.commerce.domain.dto.MarketType
import com.meltatec.feature.commerce.domain.entity.market.FavoriteableMarket
import com.google.gson.annotations.SerializedName

/**
 * @property purchasingSatisfactionRatio 구매 만족도
 */
data class MarketStandard(
    override val sno: Long,
    val name: String?,
    val image: String?,
    val badge: String?,
    val hashTag: String?,
    override val favorite: Favorite?,
    val favoritesCount: Int,
    val purchasingSatisfactionRatio: Float = 0f,
    val highlight: String? = null,

    val goodsLikesCount: Int,
    val newGoodsCount: Int,
    val ageTags: List<String>?,
    val styleTags: List<String>?,
    override val marketType: MarketType?,
    @SerializedName(value = "goods_images", alternate = ["represent_goods_images"]) val goodsImages: List<String>?,

    val deeplink: String?,
    val rank: Int?,
    val lastRank: Int,
    val filteredRank: Int?,
    val trophies: List<MarketTrophy>?,
) : FavoriteableMarket {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString of this data class
     * leave it out.
     */
    var listId: String? = null
    var listIndex: Int? = null
}
