/*
 * Immutable description of one filter option whose kind comes from the nullable type string; three
 * derived flags each test that string.
 */
package com.meltatec.feature.ably.domain.dto.component.filter

import com.meltatec.util.entity.logging.Logging

data class FilterSingleGroup(
    val type: String?,
    val isSelected: Boolean,
    val text: String?,
    val image: String?,
    val imageRatio: Float?,
    val loggingText: String,
    val logging: Logging?,
    val filterToken: String?,
    val queryName: String?,
    val queryValue: String?,
    val searchHint: String?
) {
    /**
     * Each flag is an exact, case-sensitive match, so a null or unknown type makes every flag
     * false.
     */
    val isImageToggle: Boolean
        get() = type == "image_toggle"

    val isSearch: Boolean
        get() = type == "search"

    val isToggle: Boolean
        get() = type == "toggle"
}
