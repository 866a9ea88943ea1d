/*
 * Pairs a deeplink with a type choosing goods or review highlighting.
 */
package com.meltatec.feature.ably.domain.dto.component.body

data class GoodsWithReviewBody(
    val deeplink: String,
    val type: GoodsWithReviewType,
) {
    enum class GoodsWithReviewType { GOODS_HIGHLIGHT, REVIEW_HIGHLIGHT }
}
