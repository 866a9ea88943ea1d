/*
 * Pairs a nullable color and light flag for the status and navigation bars.
 */
package app.insets

data class InsetState(
    val statusBar: Style,
    val navigationBar: Style,
) {
    data class Style(
        val color: Int?,
        val isLight: Boolean?,
    )
}
