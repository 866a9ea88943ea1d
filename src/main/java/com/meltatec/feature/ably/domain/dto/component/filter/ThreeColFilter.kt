/*
 * Holds a query name, its selected value and the selectable items, each wrapped with logging data.
 */
package com.meltatec.feature.ably.domain.dto.component.filter

import com.meltatec.util.entity.logging.LoggableItem
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.Mergeable

data class ThreeColFilter(
    val queryName: String,
    val selectedValue: String,
    val possibleItems: List<LoggableItem<Item>>,
) : Mergeable<ThreeColFilter> {

    /**
     * Returns a copy with the shared logging merged into each item; other fields are kept.
     */
    override fun mergeLogging(sharedLogging: Logging) = copy(
        possibleItems = possibleItems.map {
            it.mergeLogging(sharedLogging)
        },
    )

    data class Item(
        val text: String,
        val queryValue: String,
    )
}
