/*
 * Styling values for a divider: height, color string or resource, side margin.
 */
package app.ui.divider2

data class DividerAttribute(
    val height: Int,
    val color: String?,
    val colorRes: Int? = null,
    val sideMargin: Int = 0
)
