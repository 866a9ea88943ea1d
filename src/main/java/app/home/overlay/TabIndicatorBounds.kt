/*
 * Holds the pixel left edge and width of a tab indicator, as produced by findTabIndicatorBounds.
 */
package app.home.overlay

data class HomeTabIndicatorBounds(
    val leftPx: Float,
    val widthPx: Float
)
