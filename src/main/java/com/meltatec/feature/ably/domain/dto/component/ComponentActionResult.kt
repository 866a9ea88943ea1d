/*
 * Pairs an optional event name and logging with a list of components.
 */
package com.meltatec.feature.ably.domain.dto.component

import com.meltatec.util.entity.logging.Logging

data class ComponentActionResult(
    val eventName: String?,
    val eventLogging: Logging?,
    val components: List<Component<*, *, *, *>>,
)
