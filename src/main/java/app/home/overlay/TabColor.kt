package app.home.overlay

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

/**
 * Blends toward the opaque tint by its progress; without a tint colour the input is returned
 * unchanged.
 */
fun withTabAlpha(topBarTint: HomeTopBarTint?, color: Color): Color {
    if (topBarTint != null) {
        val tintColor = topBarTint.tint
        if (tintColor != null) {
            return lerp(color, tintColor.copy(alpha = 1f), topBarTint.progress)
        }
    }
    return color
}
