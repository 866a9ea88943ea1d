/*
 * Immutable entry with display text, query value, optional count text and image, and a selection
 * flag.
 */
package com.garlatec.android.domain.dto.component.filter

data class FilterMultiItem(
    val text: String,
    val queryValue: String,
    val countText: String?,
    val image: String?,
    val isSelected: Boolean,
)
