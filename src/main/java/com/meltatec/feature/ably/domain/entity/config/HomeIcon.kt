/*
 * Wraps one logo Icon whose image URL, width, height, deeplink and logging are all nullable.
 */
package com.meltatec.feature.ably.domain.entity.config

import com.meltatec.util.entity.logging.Logging

data class HomeIcon(val logo: Icon) {
    data class Icon(
        val imageUrl: String?,
        val imageWidth: Float?,
        val imageHeight: Float?,
        val deeplink: String?,
        val logging: Logging?,
    )
}
