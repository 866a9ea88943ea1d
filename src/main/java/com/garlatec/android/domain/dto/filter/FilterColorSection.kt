/*
 * Bundles the color, print and texture groups into one section.
 */
package com.garlatec.android.domain.dto.filter

data class FilterColorSection(
    val color: FilterColorGroup,
    val print: FilterColorGroup,
    val texture: FilterColorGroup
)
