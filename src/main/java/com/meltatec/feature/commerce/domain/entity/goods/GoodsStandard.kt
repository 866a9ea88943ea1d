/*
 * Represents one standard goods item as read from JSON by Gson, and presents it through the
 * liking, cart, click and feedback goods interfaces. Most interface members are derived getters
 * over the constructor fields, such as the market, the linked option, the like and the category.
 * The ad and list fields are mutable and set after construction.
 */
package com.meltatec.feature.commerce.domain.entity.goods

import com.meltatec.feature.commerce.domain.dto.DeliveryType
import com.meltatec.feature.ably.domain.dto.GoodsAdvertisementInfo
import com.meltatec.feature.ably.domain.dto.Like
import com.meltatec.feature.ably.domain.dto.LinkedOption
import com.meltatec.feature.commerce.domain.dto.StandardCategory
import com.meltatec.feature.commerce.domain.dto.goods.GoodsCategory
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoRaw
import com.meltatec.feature.commerce.domain.entity.market.GoodsStandardMarket
import com.meltatec.util.entity.logging.Logging
import com.google.gson.annotations.SerializedName

data class GoodsStandard(
    val sno: Long,
    override val name: String,
    val market: GoodsStandardMarket,
    @SerializedName(value = "image_webp", alternate = ["image"]) val image: String?,
    val imageRatioWithOnePointTwo: String?,
    val linkedOption: LinkedOption?,
    val discountRate: Int,
    val totalReviewCount: Int,
    val positiveReviewRate: Int,
    val isNew: Boolean,
    val like: Like?,
    override val deliveryType: String,
    val category: GoodsCategory?,
    val standardCategory: StandardCategory?,
    val deliveryScore: Int?,
    val ranking: Int?,
    val render: SelreNoRaw? = null,
    override val feedbackType: String?,
    override val firstPageRendering: GoodsFirstRendering?,
    val logging: Logging?,
) : LikeableGoods, AddCartableGoods, ClickableGoods, FeedbackableGoods {

    /**
     * Declared in the body rather than the constructor, so it is left out of the data class
     * equals, hashCode and copy; isAdvertisement reads it.
     */
    override var ad: GoodsAdvertisementInfo? = null

    override val categoryName: String?
        get() = category?.name

    override val goodsImage: String?
        get() = image ?: imageRatioWithOnePointTwo

    override val goodsSno: Long
        get() = sno

    override val marketName: String
        get() = market.name ?: ""

    override val marketSno: Long
        get() = market.sno

    override val marketType: String?
        get() = market.marketType?.name

    override val price: Long
        get() = linkedOption?.price ?: 0L

    override val remoteDeeplink: String?
        get() = null

    override val isAdvertisement: Boolean
        get() = ad != null

    override val isLiked: Boolean
        get() = like != null

    val isShakDelivery: Boolean
        get() = deliveryType == DeliveryType.SHAK.value

    val isStandardDelivery: Boolean
        get() = deliveryType == DeliveryType.STANDARD.value

    /**
     * The list fields are also body properties, outside equals and copy, and stay null until
     * assigned.
     */
    override var listId: String? = null

    var listIndex: String? = null

    override var listParams: String? = null
}
