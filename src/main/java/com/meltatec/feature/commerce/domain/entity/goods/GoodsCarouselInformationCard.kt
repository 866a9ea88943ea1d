/*
 * Immutable goods-carousel card whose fields may all be null; viewType picks COUPON or
 * ISSUABLE_COUPON, and the nested Coupon holds couponSno, an issued flag and an optional finish
 * date.
 */
package com.meltatec.feature.commerce.domain.entity.goods

import java.util.Date

data class GoodsCarouselInformationCard(
    val viewType: Type?,
    val deeplink: String?,
    val title: String?,
    val description: String?,
    val nudging: String?,
    val coupon: Coupon?,
) {

    enum class Type {
        COUPON,
        ISSUABLE_COUPON,
    }

    data class Coupon(
        val couponSno: Long,
        val isIssued: Boolean,
        val finishedAt: Date?,
    )

}
