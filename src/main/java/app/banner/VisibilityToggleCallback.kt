package app.banner

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

class VisibilityToggleCallback(
    private val visibleState: MutableState<Boolean>,
) {

    /**
     * Runs on every coordinates update and stores whether its bounds in the window are non-empty.
     */
    operator fun invoke(coordinates: LayoutCoordinates) {
        visibleState.value = !coordinates.boundsInWindow().isEmpty
    }
}
