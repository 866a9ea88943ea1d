package app.component.screen

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/**
 * Provides the current color held in the given state.
 */
class ColorValueSupplier(
    val colorState: State<Color>,
) : () -> Color {
    override fun invoke(): Color {
        // The state is read on each call, so callers always get the latest color.
        return Color(colorState.value.value)
    }
}
