/*
 * Groups a named option with its attribute entries for review filtering.
 */
package com.garlatec.android.domain.dto.review

data class OptionGroupForReviewFilter(
    val sno: Long,
    val name: String,
    val optionAttributes: List<OptionAttributeForReviewFilter>,
)
