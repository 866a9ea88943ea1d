/*
 * Immutable record of one main tab; unlike CacheHomeTab, its defaultQuery map forbids null values.
 */
package app.cache.home

import com.meltatec.feature.ably.domain.entity.config.MainTabType

data class CacheMainTab(
    val id: String,
    val name: String,
    val screenName: String,
    val type: MainTabType,
    val defaultQuery: Map<String, Any>?,
    val render: CacheMainTabRender,
)
