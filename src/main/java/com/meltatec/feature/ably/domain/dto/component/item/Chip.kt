/*
 * Pairs a chip's display name with a deeplink string.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class Chip(
    val name: String,
    val deeplink: String,
)
