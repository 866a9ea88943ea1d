/*
 * Holds a banner's aspect ratio, optional deeplink, end time and view type.
 */
package com.meltatec.feature.ably.domain.dto.component.body

import java.util.Date

data class BannerBody(
    val ratio: Double,
    val deeplink: String?,
    val finishedAt: Date?,
    val viewType: ViewType?,
) {
    enum class ViewType {
        DEFAULT,
        SLIDE_QUEUE
    }
}
