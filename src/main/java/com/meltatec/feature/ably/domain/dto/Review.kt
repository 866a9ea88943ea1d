/*
 * Holds one review as immutable values, almost all defaulted or nullable so partial data still
 * builds, and adds a size lookup from the top measurement and a delivery-type check.
 */
package com.meltatec.feature.ably.domain.dto

import com.meltatec.feature.ably.domain.entity.goods.GoodsStandard
import java.util.Date

/**
 * Being a data class, equality and copy() cover every constructor field, including the lists,
 * dates and nested goods; only sno, memberSno, reviewLikesCount, status and isBestReview are
 * non-null.
 */
data class Review(
    val sno: Long = 0,
    val memberSno: Long = 0,
    val contents: String? = null,
    val writer: String? = null,
    val eval: Int? = null,
    val deliveryEval: Int? = null,
    val sizeRate: Int? = null,
    val colorRate: Int? = null,
    val goodsOption: List<String>? = null,
    val memberGroup: String? = null,
    val memberProfileImageUrl: String? = null,
    val images: List<String>? = null,
    val imagesWebp: List<String>? = null,
    val goods: GoodsStandard? = null,
    val representativeImageAspectRatio: Float? = null,
    val height: Int? = null,
    val weight: Int? = null,
    val top: Int? = null,
    val bottom: Int? = null,
    val shoes: Int? = null,
    val reviewLikesCount: Int = 0,
    val reviewLike: ReviewLike? = null,
    val createdAt: Date? = null,
    val requireExtraBodyField: Int? = null,
    val status: Int = 0,
    val estimatedPaidAt: Date? = null,
    val checkedAt: Date? = null,
    val paidEmoney: Int? = null,
    val emoneyLog: String? = null,
    val skinTone: String? = null,
    val skinType: String? = null,
    val deliveryType: String? = null,
    val deliveryLeadDays: Int? = null,
    val isBestReview: Boolean = false,
    val reviewHomeDeeplink: String? = null
) {
    /**
     * Recomputed on every read by passing top, which may be null, to BodySize.get; nothing is
     * cached.
     */
    val topSize: BodySize? get() = BodySize.get(top)

    fun isShakDelivery(): Boolean {
        // Plain == on the stored string, so only an exact match counts; a null deliveryType
        // matches only if SHAK.value is also null.
        return deliveryType == DeliveryType.SHAK.value
    }
}
