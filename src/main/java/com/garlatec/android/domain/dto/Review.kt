/*
 * Review data class whose derived flags pair a status code with a payout field, so status alone
 * never marks a review waiting, accepted or rejected.
 */
package com.garlatec.android.domain.dto

import java.util.Date

data class Review(
    val sno: Long = 0L,
    val memberSno: Long = 0L,
    val contents: String? = null,
    val writer: String? = null,
    val eval: Int? = null,  // ReviewEval  0 good 1 bad
    val sizeRate: Int? = null,
    val colorRate: Int? = null,  // ReviewColor
    val goodsOption: List<String>? = null,   // "black free",  "white FREE"
    val memberGroup: String? = null,
    val imagesWebp: List<String>? = null,
    val goods: Goods? = null,
    val representativeImageAspectRatio: Float? = null,
    val height: Int? = null,
    val weight: Int? = null,
    val top: Int? = null,  // BodySize
    val bottom: Int? = null,
    val shoes: Int? = null,
    val reviewLikesCount: Int = 0,
    val reviewLike: ReviewLike? = null,
    val createdAt: Date? = null,  //review write date
    val requireExtraBodyField: Int? = null,
    val status: Int = 0, // 0 대기 1 승인 2 거절 3 블라인드
    // (현금) 적립 예정일, 적립된 이머니, 적립 못된 로그
    val estimatedPaidAt: Date? = null,
    val paidEmoney: Int? = null,
    val emoneyLog: String? = null,
    val deliveryType: String? = null
) {
    /**
     * Passes the raw top code to BodySize.get.
     */
    fun getTopSize(): BodySize? = BodySize.get(top)
    /**
     * Needs status 0 plus an estimated pay date; status 0 with a null estimatedPaidAt gives false.
     */
    val isWaiting: Boolean
        get() = status == STATUS_WAIT && estimatedPaidAt != null
    /**
     * Blind reviews (status 3) count as accepted too, but only once paidEmoney is set.
     */
    val isAccepted: Boolean
        get() = (status == STATUS_ACCEPTED || status == STATUS_BLIND) && paidEmoney != null
    /**
     * Each flag is a computed getter, so reading isRejected before its declaration is fine.
     */
    val isIdentified: Boolean
        get() = isWaiting || isAccepted || isRejected
    /**
     * Needs status 2 and a non-null emoneyLog.
     */
    val isRejected: Boolean
        get() = status == STATUS_REJECTED && emoneyLog != null
    /**
     * Compares the raw deliveryType string with the value of DeliveryType.SHAK.
     */
    val isShakDelivery: Boolean
        get() = deliveryType == DeliveryType.SHAK.value

    companion object {
        const val STATUS_WAIT = 0
        const val STATUS_ACCEPTED = 1
        const val STATUS_REJECTED = 2
        const val STATUS_BLIND = 3
    }
}
