/*
 * Holds an integer page position and a float scroll offset within it.
 */
package app.home.overlay

data class HomeTabPageScrollState(
    val position: Int,
    val positionOffset: Float,
)
