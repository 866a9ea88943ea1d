/*
 * Pairs an optional image, deeplink and logging value.
 */
package com.meltatec.feature.ably.domain.entity.aistudio

import com.meltatec.util.entity.logging.Logging

data class RepresentativeRedirectPath(
    val resourceImage: ResourceImage?,
    val deeplink: String?,
    val logging: Logging?,
) {
    /**
     * Requires a URL plus integer width and height.
     */
    data class ResourceImage(
        val imageUrl: String,
        val width: Int,
        val height: Int,
    )
}
