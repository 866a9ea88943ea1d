/*
 * Pairs a name and a deeplink with an image string that may be null.
 */
package com.garlatec.android.domain.dto.component.item

data class Icon(
    val name: String,
    val representativeImage: String?,
    val deeplink: String,
)
