/*
 * Represents one product entry read from JSON by Gson, where image is filled from "image_webp" or
 * else from "image". Computed overrides adapt its raw fields to the like, cart, click and feedback
 * contracts. The ad, listParams, listId and listIndex fields are not part of the constructor and
 * start as null. Callers set them after the object is built, and the getters that depend on them
 * read their values at access time.
 */
package com.meltatec.feature.ably.domain.entity.goods

import com.meltatec.feature.ably.domain.dto.DeliveryType
import com.meltatec.feature.ably.domain.dto.GoodsAdvertisementInfo
import com.meltatec.feature.ably.domain.dto.Like
import com.meltatec.feature.ably.domain.dto.LinkedOption
import com.meltatec.feature.ably.domain.dto.Market
import com.meltatec.feature.ably.domain.dto.StandardCategory
import com.meltatec.feature.ably.domain.dto.goods.GoodsCategory
import com.meltatec.feature.ably.domain.entity.goods.render.SelreNoRaw
import com.meltatec.util.entity.logging.Logging
import com.google.gson.annotations.SerializedName

data class GoodsStandard(
    val sno: Long,
    val skuCode: String,
    override val name: String,
    val market: Market,
    @SerializedName(value = "image_webp", alternate = ["image"])
    val image: String?,
    val imageRatioWithOnePointTwo: String?,
    val linkedOption: LinkedOption?,
    val discountRate: Int,
    val sellCount: Int,
    val totalReviewCount: Int,
    val positiveReviewRate: Int,
    val isOpen: Boolean,
    val isNew: Boolean,
    val isSale: Boolean,
    val isSoldout: Boolean,
    val isBuyable: Boolean,
    val like: Like?,
    val needColorInfo: Boolean,
    val needSizeInfo: Boolean,
    val requireExtraBodyField: Int?,
    override val deliveryType: String,
    val category: GoodsCategory?,
    val standardCategory: StandardCategory?,
    val deliveryScore: Int?,
    val ranking: Int?,
    val render: SelreNoRaw? = null,
    override val feedbackType: String?,
    override val firstPageRendering: GoodsFirstRendering?,
    val logging: Logging?
) : LikeableGoods, AddCartableGoods, ClickableGoods, FeedbackableGoods {

    /**
     * isAdvertisement is derived from this field, so assigning an ad later turns that flag to
     * true.
     */
    override var ad: GoodsAdvertisementInfo? = null

    override val goodsSno: Long
        get() = this.sno

    override val marketSno: Long
        get() = this.market.sno

    override val marketType: String?
        get() = this.market.marketType?.name

    override val categoryName: String?
        get() = this.category?.name

    /**
     * Uses image when present and otherwise falls back to imageRatioWithOnePointTwo, so the result
     * is null only when both are null.
     */
    override val goodsImage: String?
        get() = this.image ?: this.imageRatioWithOnePointTwo

    /**
     * A missing linkedOption gives a price of 0 rather than null, so callers cannot tell it apart
     * from a real zero price.
     */
    override val price: Long
        get() = this.linkedOption?.price ?: 0

    override var listParams: String? = null

    override val remoteDeeplink: String?
        get() = null

    /**
     * Any non-null Like object counts as liked, whatever it contains.
     */
    override val isLiked: Boolean
        get() = like != null

    override val isAdvertisement: Boolean
        get() = ad != null

    override var listId: String? = null

    var listIndex: String? = null

    /**
     * Compares the raw deliveryType string with the enum's value, so a string matching neither
     * value makes both delivery flags false.
     */
    val isShakDelivery: Boolean
        get() = this.deliveryType == DeliveryType.SHAK.value

    val isStandardDelivery: Boolean
        get() = this.deliveryType == DeliveryType.STANDARD.value
}
