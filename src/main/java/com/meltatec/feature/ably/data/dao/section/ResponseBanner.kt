/*
 * Describes a banner section in which only the deeplink is nullable.
 */
package com.meltatec.feature.ably.data.dao.section

import com.meltatec.feature.ably.domain.dto.ImageInfo

data class ResponseBanner(
    val title: String,
    val image: ImageInfo,
    val backgroundColor: String,
    val deeplink: String?,
)
