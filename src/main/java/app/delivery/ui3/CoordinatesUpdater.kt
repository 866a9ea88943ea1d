package app.delivery.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Stores the latest layout coordinates in [coordinatesState] unless [guard] is set.
 *
 * @param guard While set, new coordinates are ignored.
 * @param coordinatesState Holds the last stored coordinates.
 */
internal class CoordinatesUpdater(
    private val guard: MutableState<Boolean>,
    private val coordinatesState: MutableState<LayoutCoordinates?>,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        when {
            // While the guard is true, the previously stored coordinates stay, even if stale.
            guard.value -> Unit
            else -> coordinatesState.value = coordinates
        }
    }
}
