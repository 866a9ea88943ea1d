/*
 * Wraps one fixed Color as a () -> Color that always returns it.
 */
package app.home.overlay

import androidx.compose.ui.graphics.Color

class ColorProvider(private val colorValue: Color) : () -> Color {
    override fun invoke(): Color {
        return colorValue
    }
}
