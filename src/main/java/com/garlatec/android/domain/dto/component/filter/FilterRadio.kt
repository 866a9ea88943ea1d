/*
 * Describes a radio filter. Its mergeLogging returns a copy in which every possible item has the
 * shared logging map merged in, and all other fields are unchanged.
 */
package com.garlatec.android.domain.dto.component.filter

import com.garlatec.android.domain.dto.filter.RadioFilterType
import com.garlatec.android.domain.entity.logging.Mergeable

data class FilterRadio(
    val viewType: RadioFilterType?,
    val defaultValue: String?,
    val selectedValue: String?,
    val queryName: String,
    val possibleItems: List<RadioFilterItem>,
): Mergeable<FilterRadio> {
    override fun mergeLogging(sharedLogging: Map<String, Any?>): FilterRadio {
        // Mapping keeps the order of possibleItems, and an empty list stays empty.
        return copy(
            possibleItems = possibleItems.map { item ->
                item.mergeLogging(sharedLogging)
            }
        )
    }
}
