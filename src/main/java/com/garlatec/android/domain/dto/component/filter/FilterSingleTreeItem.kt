/*
 * Describes one filter tree node; childList nests further nodes of the same type, or is null.
 */
package com.garlatec.android.domain.dto.component.filter

data class FilterSingleTreeItem(
    val text: String,
    val queryValue: String?,
    val parentQueryValue: String?,
    val countText: String?,
    val isSelected: Boolean,
    val childList: List<FilterSingleTreeItem>?
)
