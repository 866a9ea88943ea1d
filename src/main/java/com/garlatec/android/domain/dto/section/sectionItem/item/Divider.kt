package com.garlatec.android.domain.dto.section.sectionItem.item

/**
 * height and color are required, and color is kept as a raw String. displayEventName is the event
 * logged when the divider is shown, if the component names one.
 */
data class Divider(
    val height: Int,
    val color: String,
    val displayEventName: String? = null,
)
