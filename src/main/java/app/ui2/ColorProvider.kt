/*
 * Supplies one fixed color on each call, shared through a single instance.
 */
package app.ui2

import androidx.compose.ui.graphics.Color

class ColorProvider : () -> Color {
	override fun invoke(): Color {
		return Color(0xFF1F1F1F)
	}

	companion object {
		val instance = ColorProvider()
	}
}
