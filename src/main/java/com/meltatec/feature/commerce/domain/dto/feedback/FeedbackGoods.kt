/*
 * Immutable value holding a goods item's name, image URL and market name, all non-null.
 */
package com.meltatec.feature.commerce.domain.dto.feedback

data class FeedbackGoods(
    val name: String,
    val imageUrl: String,
    val marketName: String,
)
