/*
 * Holds one radio-style filter: its query name, default and selected values, optional fixed
 * toggles, render colors and the items to pick from.
 */
package com.meltatec.feature.commerce.domain.dto.component.filter

import com.meltatec.feature.commerce.domain.dto.filter.RadioFilterType
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.Mergeable

data class FilterRadio(
    val sequence: Int?,
    val viewType: RadioFilterType?,
    val defaultValue: String?,
    val selectedValue: String?,
    val queryName: String,
    val hasDivider: Boolean?,
    val fixedToggles: List<FixedToggleFilterItem>?,
    val possibleItems: List<RadioFilterItem>,
    val render: Render?,
) : Mergeable<FilterRadio> {

    /**
     * Returns a copy where only possibleItems take the shared logging, each through its own
     * mergeLogging; fixed toggles and all other fields stay as they are.
     */
    override fun mergeLogging(sharedLogging: Logging) =
        copy(possibleItems = possibleItems.map { it.mergeLogging(sharedLogging) })

    data class Render(
        val backgroundColor: String?,
        val selectedTextColor: String?,
        val textColor: String?,
    )
}
