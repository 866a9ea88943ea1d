/*
 * Immutable holder of an integer row size and an indicator flag.
 */
package com.garlatec.android.domain.dto.component.body

data class IconDescription(
    val rowSize: Int,
    val hasIndicator: Boolean,
)
