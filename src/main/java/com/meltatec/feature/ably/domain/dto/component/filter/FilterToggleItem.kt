/*
 * Holds an image toggle option: its query name and value, image ratio and selection state.
 */
package com.meltatec.feature.ably.domain.dto.component.filter

data class FilterToggleItem(
    val queryName: String,
    val queryValue: String,
    val image: String,
    val imageRatio: Float,
    val isSelected: Boolean
)
