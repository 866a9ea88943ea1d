/*
 * Immutable holder for a titled, named component list, its logging maps and optional nextToken.
 */
package com.garlatec.android.domain.dto.component

data class ComponentList(
    val title: String?,
    val screenName: String,
    val logging: Map<String, Any>,
    val viewEventLogging: Map<String, Any>?,
    val components: List<Component<*, *, *, *>>,
    val nextToken: String?
)
