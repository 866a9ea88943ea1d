/*
 * Holds a screen's components with title, logging, view-event settings and nextToken, where only
 * screenName, components and shouldDeferViewEvent are non-null.
 */
package com.meltatec.feature.ably.domain.dto.component

import com.meltatec.util.entity.logging.Logging

data class ComponentList(
    val title: String?,
    val screenName: String,
    val viewEventChannels: List<String>?,
    val logging: Logging?,
    val viewEventLogging: Logging?,
    val components: List<Component<*, *, *, *>>,
    val nextToken: String?,
    val shouldDeferViewEvent: Boolean
)
