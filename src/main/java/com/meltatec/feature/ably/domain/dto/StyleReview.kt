/*
 * Holds one style review: the member's text, optional height and weight, like data, WebP image
 * list and the reviewed goods. Nullable fields may be absent.
 */
package com.meltatec.feature.ably.domain.dto

import java.util.Date

data class StyleReview(
    val sno: Long,
    val memberSno: Long,
    val goodsOption: List<String>?,
    val createdAt: Date,
    val writer: String,
    val contents: String,
    val height: Int?,
    val weight: Int?,
    val reviewLikesCount: Int,
    val reviewLike: ReviewLike?,
    val imagesWebp: List<String>,
    val representativeImageAspectRatio: Float,
    val goods: StyleReviewGoods
)
