/*
 * Pairs a text with an ImageInfo image for display.
 */
package com.meltatec.feature.ably.domain.dto.component.item

import com.meltatec.feature.ably.domain.dto.ImageInfo

data class Description(
    val text: String,
    val image: ImageInfo,
)
