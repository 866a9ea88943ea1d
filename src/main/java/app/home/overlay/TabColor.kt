package app.home.overlay

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

/**
 * Blends toward the opaque tint by tintFraction; without a tint colour the input is returned
 * unchanged.
 */
fun withTabAlpha(topBarTint: HomeTopBarTint?, color: Color): Color {
    if (topBarTint != null) {
        val tintColor = topBarTint.tintColor
        if (tintColor != null) {
            return lerp(color, tintColor.copy(alpha = 1f), topBarTint.tintFraction)
        }
    }
    return color
}
