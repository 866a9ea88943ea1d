/*
 * Holds header text, an optional link, padding, a subtitle and a nullable style.
 */
package com.meltatec.feature.ably.domain.dto.section.header

data class Title(
    val title: String?,
    val deepLink: String? = null,
    val paddingVertical: Int? = null,
    val subTitle: String? = null,
    val viewType: HeaderType?,
)
