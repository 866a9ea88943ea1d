/*
 * Immutable banner data in which only the deeplink may be null.
 */
package com.meltatec.feature.ably.domain.entity.promotion

data class NeonBanner(
    val title : String,
    val id: String,
    val backgroundImage : String,
    val deeplink: String?
)
