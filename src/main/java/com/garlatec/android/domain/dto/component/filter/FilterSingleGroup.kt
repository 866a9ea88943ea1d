/*
 * Immutable chip entry with a selection flag, display and logging texts, and a filter token.
 */
package com.garlatec.android.domain.dto.component.filter

data class FilterSingleGroup(
    val isSelected: Boolean,
    val text: String,
    val loggingText: String,
    val filterToken: String,
)
