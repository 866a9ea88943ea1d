/*
 * Describes one node of a selectable filter tree, nesting child nodes recursively through
 * childList.
 */
package com.meltatec.feature.ably.domain.dto.component.filter

data class FilterSingleTreeItem(
    val text: String,
    val queryValue: String?,
    val parentQueryValue: String?,
    val countText: String?,
    val isSelected: Boolean,
    val childList: List<FilterSingleTreeItem>?
)
