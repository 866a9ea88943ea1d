/*
 * Groups review cards under one required query name, with an optional default value.
 */
package com.meltatec.feature.commerce.domain.entity.goods

data class ReviewCardList(
    val items: List<ReviewCardItem>,
    val queryName: String,
    val defaultValue: String?
)
