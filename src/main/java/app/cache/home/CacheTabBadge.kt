/*
 * Plain holder of one tab badge; not a data class, so instances compare by reference.
 */
package app.cache.home

class CacheTabBadge(
    val badgeId: Int,
    val name: String,
    val badgeColor: String?,
    val badgeCount: Int,
)
