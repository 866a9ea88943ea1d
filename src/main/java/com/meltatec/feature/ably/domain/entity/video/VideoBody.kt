/*
 * Holds a single deeplink that may be null.
 */
package com.meltatec.feature.ably.domain.entity.video

data class VideoBody(
    val deeplink: String?
)
