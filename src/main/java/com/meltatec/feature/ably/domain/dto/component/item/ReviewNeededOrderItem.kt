/*
 * Holds an order line with nested goods and market data; reviewSno alone is a var and can change
 * after construction.
 */
package com.meltatec.feature.ably.domain.dto.component.item

/**
 * A plain class rather than a data class, so instances compare by reference, unlike its nested
 * data classes.
 */
class ReviewNeededOrderItem(
    val sno: Long,
    var reviewSno: Long?,
    val orderSno: Long?,
    val ea: Int?,
    val isReviewable: Boolean,
    val deliveryType: String,
    val options: List<String>,
    val goods: ReviewNeededOrderItemGoods
) {
    data class ReviewNeededOrderItemGoods(
        val sno: Long,
        val name: String,
        val imageWebp: String,
        val market: ReviewNeededOrderItemMarket,
        val remoteDeeplink: String?
    )

    data class ReviewNeededOrderItemMarket(
        val sno: Long,
        val name: String
    )
}
