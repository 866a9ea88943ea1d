/*
 * Holds a name, a nullable image string and a deeplink; equality compares all three.
 */
package com.garlatec.android.domain.dto.component.item

data class SubCategory(
    val name: String,
    val representativeImage: String?,
    val deeplink: String,
)
