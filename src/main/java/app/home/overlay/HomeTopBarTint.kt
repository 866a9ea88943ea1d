/*
 * Holds optional background and tint colors and how far the tint applies, fully by default.
 */
package app.home.overlay

import androidx.compose.ui.graphics.Color

data class HomeTopBarTint(
    val background: Color?,
    val tint: Color?,
    val progress: Float = 1f,
)
