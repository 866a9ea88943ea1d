/*
 * Banner holder: thumbnail and deeplink required, ratio optional and null by default.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class VerticalBanner(
    val thumbnail: String,
    val deeplink: String,
    val ratio: Double? = null,
)
