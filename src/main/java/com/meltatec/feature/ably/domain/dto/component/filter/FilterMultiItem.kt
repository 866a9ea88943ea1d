/*
 * Holds one selectable entry's text, query value and selection state, with an optional count text
 * and image.
 */
package com.meltatec.feature.ably.domain.dto.component.filter

data class FilterMultiItem(
    val text: String,
    val queryValue: String,
    val countText: String?,
    val image: String?,
    val isSelected: Boolean
)
