/*
 * Holds the display data for a component header. Callers must pass title and subTitle, though
 * subTitle may be null; every other field defaults to null.
 */
package com.meltatec.feature.ably.domain.dto.component.header

import java.util.Date

data class ComponentTitle(
    val title: String,
    val subTitle: String?,
    val deeplink: String? = null,
    val buttonTitle: String? = null,
    val titleImage: String? = null,
    val carouselSno: Long? = null,
    val icon: HeaderIcon? = null,
    val text: String? = null,
    val backgroundColor: String? = null,
    val timer: Timer? = null,
    val tooltip: Tooltip? = null,
) {
    /**
     * Holds only the finish moment as a Date; no remaining time is computed here.
     */
    data class Timer(
        val finishedAt: Date,
    )

    data class Tooltip(val text: String)
}
