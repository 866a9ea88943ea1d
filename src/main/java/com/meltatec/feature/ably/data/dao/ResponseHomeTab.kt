/*
 * Describes one home tab for a named screen; type and default query may be null, and horizontal
 * content scrolling defaults to off.
 */
package com.meltatec.feature.ably.data.dao

import com.meltatec.feature.ably.domain.entity.config.HomeTab
import com.meltatec.feature.ably.domain.entity.config.HomeTabType

data class ResponseHomeTab(
    val id: String,
    val name: String,
    val type: HomeTabType?,
    val defaultQuery: Map<String, Any>?,
    val screenName: String,
    val render: HomeTab.Render,
    val enableContentHorizontalScroll: Boolean = false
)
