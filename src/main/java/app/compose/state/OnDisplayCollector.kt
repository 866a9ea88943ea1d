/*
 * Re-runs the display check with the coordinates that CoordinatesCallbackLambda stored last.
 */
package app.compose.state

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

internal class OnDisplayCollector(
    private val onDisplay: (LayoutCoordinates) -> Unit,
    private val coordinatesState: MutableState<LayoutCoordinates?>,
) {
    suspend operator fun invoke() {
        // Does nothing until the first positioning callback has stored coordinates.
        coordinatesState.value?.let { startForeground ->
            onDisplay(startForeground)
        }
    }
}
