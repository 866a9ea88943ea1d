/*
 * Holds one content entry: a Long sno, required title and deeplink, and nullable thumbnails,
 * subtitle, corner, tags, filter and openedAt; data class equality compares every field.
 */
package com.garlatec.android.domain.dto.content

import java.util.Date

data class Content(
    val sno: Long,
    val title: String,
    val listThumbnail: String?,
    val featuredThumbnail: String?,
    val featuredThumbnailInTop: String?,
    val subTitle: String?,
    val deeplink: String,
    val corner: ContentCorner?,
    val tags: List<ContentTag>?,
    val filter: ContentFilter?,
    val openedAt: Date?
)
