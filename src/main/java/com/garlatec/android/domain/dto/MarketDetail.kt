/*
 * Carries one market's detail data, with the goods image list read from the JSON key goods_images
 * or, if that key is absent, from represent_goods_images. getMarket copies the fields the two
 * types share into a Market.
 */
package com.garlatec.android.domain.dto

import com.google.gson.annotations.SerializedName

data class MarketDetail(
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
    val purchasingSatisfactionRatio: Float,
    val goodsLikesCount: Int,
    val newGoodsCount: Int = 0,
    val ageTags: List<String>?,
    val styleTags: List<String>?,
    val marketType: MarketType?,
    @SerializedName(
        value = "goods_images", alternate = ["represent_goods_images"]
    ) val goodsImages: List<String>?,
    val rank: Int?,
    val lastRank: Int,
    val filteredRank: Int?,
    val trophyDescription: String?,
    val trophies: List<MarketTrophy>?,
    val models: List<Model>?,
    val information: List<MarketInformation>?,
    val openedGoodsCount: Int,
    val reviewsCount: Int,
    val recommendedMarkets: List<Market>?,
) {
    /**
     * Builds a new Market from this object's fields. The lists and the favorite are passed by
     * reference, so the Market shares those objects with this one.
     */
    fun getMarket(): Market {
        // models, information, openedGoodsCount, reviewsCount and recommendedMarkets are not
        // passed, so none of their values carry over into the Market.
        return Market(
            sno = sno,
            name = name,
            subName = subName,
            banner = banner,
            image = image,
            badge = badge,
            hashTag = hashTag,
            instagram = instagram,
            favorite = favorite,
            favoritesCount = favoritesCount,
            purchasingSatisfactionRatio = purchasingSatisfactionRatio,
            goodsLikesCount = goodsLikesCount,
            newGoodsCount = newGoodsCount,
            ageTags = ageTags,
            styleTags = styleTags,
            marketType = marketType,
            goodsImages = goodsImages,
            rank = rank,
            lastRank = lastRank,
            filteredRank = filteredRank,
            trophyDescription = trophyDescription,
            trophies = trophies
        )
    }
}
