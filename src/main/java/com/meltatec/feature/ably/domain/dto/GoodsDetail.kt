/*
 * Holds the full detail of one goods item as read from JSON by Gson, and turns it into the
 * GoodsStandard form. Two computed flags test the raw deliveryType string against DeliveryType
 * values. toGoodsStandard copies the shared fields, picks an image, sets the list-only fields to
 * null and then attaches the given advertisement info.
 */
package com.meltatec.feature.ably.domain.dto

import com.meltatec.feature.ably.domain.dto.goods.GoodsCategory
import com.meltatec.feature.ably.domain.entity.goods.GoodsStandard
import com.meltatec.feature.ably.domain.entity.goods.render.SelreNoPriceDescription
import com.google.gson.annotations.SerializedName

/**
 * Gson fills image from either the image_webp or the image key, so both payload shapes
 * deserialize.
 */
data class GoodsDetail(
    val sno: Long,
    val skuCode: String,
    val name: String,
    val market: Market,
    val brand: Brand?,
    @SerializedName(value = "image_webp", alternate = ["image"]) val image: String?,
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
    val deliveryType: String,
    val isOverseasDelivery: Boolean,
    val coverImages: List<String>,
    val detailHtml: String?,
    val deliveryFee: Long,
    val likesCount: Int,
    val isDeliveredByAbly: Boolean,
    val category: GoodsCategory,
    val standardCategory: StandardCategory,
    val isPossibleApplyingRestockNoti: Boolean,
    val isDelayed: Boolean,
    val deliveryScore: Int?,
    val priceDescription : SelreNoPriceDescription?
) {
    /**
     * Exact, case-sensitive match on the raw string; a deliveryType matching no known value leaves
     * this flag and isSyroLix both false.
     */
    val isShakDelivery: Boolean
        get() = deliveryType == DeliveryType.SHAK.value

    /**
     * Only one of the two flags can be true, since deliveryType holds a single value.
     */
    val isSyroLix: Boolean
        get() = deliveryType == DeliveryType.TODAY.value

    /**
     * For example, coverImages ["a", "b"] with image "m" gives image "a"; empty coverImages gives
     * "m"; empty coverImages with a null image gives null.
     */
    fun toGoodsStandard(
        advertisementInfo: GoodsAdvertisementInfo?
    ): GoodsStandard {
        return GoodsStandard(
            sno = sno,
            skuCode = skuCode,
            name = name,
            market = market,
            // The first cover image takes precedence over the main image.
            image = coverImages.firstOrNull() ?: image,
            imageRatioWithOnePointTwo = imageRatioWithOnePointTwo,
            linkedOption = linkedOption,
            discountRate = discountRate,
            sellCount = sellCount,
            totalReviewCount = totalReviewCount,
            positiveReviewRate = positiveReviewRate,
            isOpen = isOpen,
            isNew = isNew,
            isSale = isSale,
            isSoldout = isSoldout,
            isBuyable = isBuyable,
            like = like,
            needColorInfo = needColorInfo,
            needSizeInfo = needSizeInfo,
            requireExtraBodyField = requireExtraBodyField,
            deliveryType = deliveryType,
            category = category,
            standardCategory = standardCategory,
            deliveryScore = deliveryScore,
            // A goods detail has no list ranking, feedback, first-page rendering or list logging.
            ranking = null,
            feedbackType = null,
            firstPageRendering = null,
            logging = null,
        ).apply {
            // ad is assigned after construction because the constructor call does not take it; a
            // null argument is stored as is.
            ad = advertisementInfo
        }
    }
}
