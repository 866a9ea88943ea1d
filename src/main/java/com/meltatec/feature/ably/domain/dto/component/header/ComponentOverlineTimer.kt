/*
 * Holds one header component: overline and deeplink strings are required, while title, banner,
 * countdown timer, image URL and gradient colors may each be null.
 */
package com.meltatec.feature.ably.domain.dto.component.header

import java.util.Date

data class ComponentOverlineTimer(
    val overline: String,
    val title: String?,
    val banner: Banner?,
    val timer: Timer?,
    val deeplink: String,
    val imageUrl: String?,
    val backgroundGradientColors: List<String>?
) {


    data class Banner(
        val title: String
    )

    data class Timer(
        val finishedAt: Date,
        val font: String?
    )
}
