/*
 * Titled entry carrying an optional filter token, deeplink and logging payload.
 */
package com.meltatec.feature.ably.domain.dto.component.filter

import com.meltatec.util.entity.logging.Logging

data class MultiCheckboxMoreCta(
    val title: String,
    val filterToken: String?,
    val deeplink: String?,
    val logging: Logging?,
)
