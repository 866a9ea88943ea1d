package com.meltatec.feature.ably.domain.entity.config

/**
 * defaultQuery may be null, and each of its values may be null.
 */
data class HomeTab(
    val id: String,
    val name: String,
    val type: HomeTabType,
    val defaultQuery: Map<String, Any?>?,
    val screenName: String,
)
