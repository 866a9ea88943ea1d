/*
 * Holds one goods item's name, image and market for feedback.
 */
package com.meltatec.feature.ably.domain.dto.feedback

data class FeedbackGoods(
    val name: String, //상품이름
    val imageUrl: String, //상품이미지
    val marketName: String, //마켓이름
)
