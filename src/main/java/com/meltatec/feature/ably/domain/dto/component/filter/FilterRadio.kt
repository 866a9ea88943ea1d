/*
 * Describes a radio-style filter with its query name, default and selected values, and its
 * options, and pushes a shared logging value down into each option.
 */
package com.meltatec.feature.ably.domain.dto.component.filter

import com.meltatec.feature.ably.domain.dto.filter.RadioFilterType
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.Mergeable

data class FilterRadio(
    val viewType: RadioFilterType?,
    val defaultValue: String?,
    val selectedValue: String?,
    val queryName: String,
    val hasDivider: Boolean?,
    val possibleItems: List<RadioFilterItem>
) : Mergeable<FilterRadio> {
    /**
     * Keeps the filter's own fields unchanged and lets each item merge the shared logging itself,
     * so an empty list stays empty.
     */
    override fun mergeLogging(sharedLogging: Logging): FilterRadio =
        copy(possibleItems = possibleItems.map { it.mergeLogging(sharedLogging) })
}
