/*
 * Holds a name and a deeplink with a representative icon string that may be null.
 */
package com.garlatec.android.domain.dto.component.item

data class ShortCut(
    val name: String,
    val representativeIcon: String?,
    val deeplink: String,
)
