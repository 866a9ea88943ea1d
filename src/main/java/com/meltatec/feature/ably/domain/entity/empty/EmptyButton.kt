/*
 * Immutable value holding a button's required title and deeplink, plus colour strings, click event
 * name and Logging that default to null.
 */
package com.meltatec.feature.ably.domain.entity.empty

import com.meltatec.util.entity.logging.Logging

data class EmptyButton(
    val title: String,
    val deeplink: String,
    val backgroundColor: String? = null,
    val textColor: String? = null,
    val clickEventName: String? = null,
    val logging: Logging? = null,
)
