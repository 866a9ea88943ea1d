/*
 * Holds the icon and color strings a main tab uses in its selected and unselected states.
 */
package app.cache.home

data class CacheMainTabRender(
    val selectedIcon: String,
    val unselectedIcon: String,
    val selectedColor: String,
    val unselectedColor: String,
)
