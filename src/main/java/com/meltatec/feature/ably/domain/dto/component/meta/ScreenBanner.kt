/*
 * Immutable banner data: title, image, background colour and an optional deeplink.
 */
package com.meltatec.feature.ably.domain.dto.component.meta

import com.meltatec.feature.ably.domain.dto.ImageInfo

data class ScreenBanner(
    val title: String,
    val image: ImageInfo,
    val backgroundColor: String,
    val deeplink: String?,
)
