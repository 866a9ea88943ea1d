/*
 * Groups checkbox filter options under one query name and an optional title.
 */
package com.meltatec.feature.ably.domain.dto.component.item

import com.meltatec.util.entity.logging.LoggableItem

/**
 * Not a data class, so instances compare by identity.
 */
class CheckboxFilters(
    val title: String?,
    val queryName: String,
    val filterItemList: List<LoggableItem<Filter>>,
) {
    data class Filter(
        val text: String,
        val image: String?,
        val isSelected: Boolean,
        val queryValue: String,
    )
}
