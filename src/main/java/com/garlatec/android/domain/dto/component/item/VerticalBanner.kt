/*
 * Pairs a thumbnail string with a deeplink string, both required and non-null.
 */
package com.garlatec.android.domain.dto.component.item

data class VerticalBanner(
    val thumbnail: String,
    val deeplink: String
)
