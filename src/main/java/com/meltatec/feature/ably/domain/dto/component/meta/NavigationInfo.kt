/*
 * Immutable navigation data: title, screen name, next token and an optional deeplink.
 */
package com.meltatec.feature.ably.domain.dto.component.meta

data class NavigationInfo(
    val navigatorTitle: String,
    val screenName: String,
    val nextToken: String,
    val deeplink: String?
)
