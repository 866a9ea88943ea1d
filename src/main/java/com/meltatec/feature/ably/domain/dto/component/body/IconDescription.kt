/*
 * Describes an icon grid's layout options and an optional filter radio that takes shared logging.
 */
package com.meltatec.feature.ably.domain.dto.component.body

import com.meltatec.feature.commerce.domain.dto.component.filter.FilterRadio
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.Mergeable

data class IconDescription(
    val rowSize: Int,
    val hasIndicator: Boolean,
    val iconSize: Size?,
    val nameLines: Int?,
    val isFillWidth: Boolean?,
    val radio: FilterRadio?,
    val rowSpacing: Int? = null,
) : Mergeable<IconDescription> {
    /**
     * Returns a copy where only the radio gets the shared logging; a null radio stays null and all
     * other fields are kept.
     */
    override fun mergeLogging(sharedLogging: Logging): IconDescription =
        copy(
            radio = radio?.mergeLogging(sharedLogging),
        )

    enum class Size {
        SMALL, MEDIUM
    }
}
