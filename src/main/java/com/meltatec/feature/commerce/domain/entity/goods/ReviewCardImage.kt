/*
 * Holds a review card's optional image URL and deeplink.
 */
package com.meltatec.feature.commerce.domain.entity.goods

data class ReviewCardImage(
    val url: String?,
    val deeplink: String?,
)
