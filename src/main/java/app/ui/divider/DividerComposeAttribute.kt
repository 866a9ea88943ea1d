/*
 * Describes one divider row: its height and side margin in dp, plus optional colour sources.
 */
package app.ui.divider

import androidx.compose.ui.graphics.Color

data class DividerComposeAttribute(
    val height: Int,
    val colorHex: String? = null,
    val colorRes: Int? = null,
    val color: Color? = null,
    val sideMargin: Int = 0,
)
