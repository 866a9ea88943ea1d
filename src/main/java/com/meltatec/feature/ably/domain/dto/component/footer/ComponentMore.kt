/*
 * Holds a footer's title, deeplink, top margin and optional border colour.
 */
package com.meltatec.feature.ably.domain.dto.component.footer

data class ComponentMore(
    val title: String,
    val deeplink: String,
    val marginTop: Int,
    val borderColor: String?,
)
