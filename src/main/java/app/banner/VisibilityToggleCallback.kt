package app.banner

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class VisibilityToggleCallback(
    private val visibleState: MutableState<Boolean>,
) {

    /**
     * Runs on every coordinates update and stores the opposite of g().
     */
    operator fun invoke(coordinates: LayoutCoordinates) {
        visibleState.value = !LayoutCoordinatesKt.c(coordinates).g()
    }
}
