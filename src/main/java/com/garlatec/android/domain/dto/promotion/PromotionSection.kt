/*
 * Groups a list of items of any type under one title.
 */
package com.garlatec.android.domain.dto.promotion

data class PromotionSection<T>(
    val promotions: List<T>,
    val title: String
)
