/*
 * Holds one main tab's configuration: id, name, optional type, icon and colour rendering, optional
 * default query, and screen name.
 */
package com.meltatec.feature.ably.domain.entity.config

data class MainTab(
    val id: String,
    val name: String,
    val type: MainTabType?,
    val render: Render,
    val defaultQuery: Map<String, Any>?,
    val screenName: String,
) {
    data class Render(
        val selectedIcon: String,
        val unselectedIcon: String,
        val selectedColor: String,
        val unselectedColor: String,
    )
}
