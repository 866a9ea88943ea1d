/*
 * Combines an optional radio filter with an optional chip group, and merges shared logging into
 * the radio part only.
 */
package com.garlatec.android.domain.dto.component.filter

import com.garlatec.android.domain.entity.logging.Mergeable

data class FilterBody(
    val radio: FilterRadio?,
    val chip: FilterChipGroup?,
): Mergeable<FilterBody> {
    override fun mergeLogging(sharedLogging: Map<String, Any?>): FilterBody {
        // A null radio stays null, and copy keeps the chip group unchanged.
        return copy(radio = radio?.mergeLogging(sharedLogging))
    }
}
