/*
 * Holds a product's detail as Gson parses it. getGoods copies a subset into a Goods, dropping
 * detail-only fields such as coverImages, detailHtml, deliveryFee and likesCount, and
 * isShakDelivery checks deliveryType.
 */
package com.garlatec.android.domain.dto

import com.garlatec.android.domain.dto.goods.GoodsCategory
import com.google.gson.annotations.SerializedName

/**
 * image is read from image_webp or, when the JSON uses that name, from image; option likewise
 * accepts option or linked_option, so either response shape parses.
 */
data class GoodsDetail(
    val sno: Long,
    // 상품코드
    val skuCode: String,
    val name: String,
    val market: Market,

    @SerializedName(value = "image_webp", alternate = ["image"])
    val image: String?,

    val imageRatioWithOnePointTwo: String?,

    @SerializedName(value = "option", alternate = ["linked_option"])
    val option: Option?,
    val sellCount: Int,

    // 총 리뷰 수
    val totalReviewCount: Int,

    // 리뷰 긍정 비율
    val positiveReviewRate: Int,
    val isOpen: Boolean, // 고객 노출 여부
    val isNew: Boolean, // 신상 여부
    val isSale: Boolean, // 할인율 여부
    val isSoldout: Boolean, // 품절 여부
    val isBuyable: Boolean, // 구매가능여부
    val like: Like?, // 좋아요 여부
    val needColorInfo: Boolean, // 구매시 컬러정보 필요여부
    val needSizeInfo: Boolean, // 구매시 사이즈정보 필요여부
    val isPremiumHotdeal: Boolean,
    val requireExtraBodyField: Int?,
    val deliveryType: String,
    val availableOnlyNewMember: Boolean,
    val coverImages: List<String>,

    val detailHtml: String?,
    val deliveryFee: Int,
    val likesCount: Int,
    val isDeliveredByAbly: Boolean,
    val isLimited: Boolean,
    val category: GoodsCategory,
) {
    /**
     * Arguments are positional, so their order must match the Goods constructor; adding or
     * reordering a field here or in Goods needs the other side changed too.
     */
    fun getGoods(): Goods {
        return Goods(
            sno,
            skuCode,
            name,
            market,
            image,
            imageRatioWithOnePointTwo,
            option,
            sellCount,
            totalReviewCount,
            positiveReviewRate,
            isOpen,
            isNew,
            isSale,
            isSoldout,
            isBuyable,
            like,
            needColorInfo,
            needSizeInfo,
            isPremiumHotdeal,
            requireExtraBodyField,
            deliveryType,
            availableOnlyNewMember,
            category
        )
    }

    /**
     * Computed on each access rather than stored, so Gson never sets it; true only when
     * deliveryType equals the value string of DeliveryType.SHAK.
     */
    val isShakDelivery: Boolean
        get() = deliveryType == DeliveryType.SHAK.value
}
