package app.component.screen

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/**
 * Provides the current background color held in the provided state.
 */
class ColorStateSupplier(
    val colorState: State<Color>,
) : () -> Color {
    override fun invoke(): Color {
        // An equal Color is rebuilt from the packed value, read fresh on each call.
        return Color(colorState.value.value)
    }
}
