/*
 * Models a goods item read from JSON through Gson, where image and option each accept an alternate
 * key. Body properties hold advertisement and list-position state that can be assigned after
 * construction.
 */
package com.garlatec.android.domain.dto

import com.garlatec.android.domain.dto.goods.GoodsCategory
import com.google.gson.annotations.SerializedName

data class Goods(
    val sno: Long,
    val skuCode: String,
    val name: String,
    val market: Market,
    @SerializedName(value = "image_webp", alternate = ["image"])
    val image: String?,
    val imageRatioWithOnePointTwo: String?,
    @SerializedName(value = "option", alternate = ["linked_option"])
    val option: Option?,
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
    val isPremiumHotdeal: Boolean,
    val requireExtraBodyField: Int?,
    val deliveryType: String,
    val availableOnlyNewMember: Boolean,
    val category: GoodsCategory?

) {
    /**
     * Declared outside the constructor, so ad and the list fields below are left out of equals,
     * hashCode, toString and copy.
     */
    var ad: GoodsAdvertisementInfo? = null
    var listId: String? = null
    var listParams: String? = null
    var listIndex: String? = null
    var isDisplayed: Boolean = false
    val isAdvertisement
        get() = ad != null

    /**
     * Only an exact match with the SHAK constant's value gives true.
     */
    val isShakDelivery get() = deliveryType == DeliveryType.SHAK.value
}
