/*
 * Domain model of a video post with its preview, thumbnail, view count and an optional linked
 * market.
 */
package com.meltatec.feature.ably.domain.entity.video

data class Video(
    val sno: Long,
    val content: String,
    val deeplink: String,
    val market: VideoMarket?,
    val previewVideo: String,
    val thumbnailImage: String,
    val viewCount: Long,
) {
    data class VideoMarket(
        val sno: Int,
        val name: String?,
    )
}
