/*
 * Pairs a deeplink with an image URL string; both are required and non-null.
 */
package com.garlatec.android.domain.dto.component.item

data class RollingBanner(
    val deeplink: String,
    val imageUrl: String,
)
