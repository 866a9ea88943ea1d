/*
 * Holds one review card's display and navigation data; every field except isBest may be null.
 */
package com.meltatec.feature.commerce.domain.entity.goods

import com.meltatec.util.entity.logging.Logging

data class ReviewCardItem(
    val image: ReviewCardImage?,
    val title: String?,
    val isBest: Boolean, // 베스트 유무
    val description: String?,
    val deeplink: String?,
    val queryValue: String?,
    val logging: Logging?
)
