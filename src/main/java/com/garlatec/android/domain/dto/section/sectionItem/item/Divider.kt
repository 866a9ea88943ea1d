package com.garlatec.android.domain.dto.section.sectionItem.item

/**
 * Both fields are required, and color is kept as a raw String.
 */
data class Divider(
    val height: Int,
    val color: String
)
