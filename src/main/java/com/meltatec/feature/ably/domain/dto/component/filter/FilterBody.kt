package com.meltatec.feature.ably.domain.dto.component.filter

import com.meltatec.feature.commerce.domain.dto.component.filter.FilterRadio
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.Mergeable

/**
 * Every part is optional. Merging returns a new copy, and a null radio or subRadio stays null.
 */
data class FilterBody(
    val radio: FilterRadio?,
    val subRadio: FilterRadio?,
    val chip: FilterChipGroup?,
    val oneCheckbox: FilterOneCheckbox?,
    val multiCheckbox: FilterMultiCheckbox?
) : Mergeable<FilterBody> {
    // Only the radios take the shared logging; the other parts are kept as they are.
    override fun mergeLogging(sharedLogging: Logging) = copy(
        radio = radio?.mergeLogging(sharedLogging),
        subRadio = subRadio?.mergeLogging(sharedLogging)
    )
}
