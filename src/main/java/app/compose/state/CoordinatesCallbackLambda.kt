/*
 * Positioning callback that stores the latest coordinates before running the display check, so
 * OnDisplayCollector can re-check later without a new layout pass.
 */
package app.compose.state

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

internal class CoordinatesCallbackLambda(
    private val callback: (LayoutCoordinates) -> Unit,
    private val coordinatesState: MutableState<LayoutCoordinates?>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        coordinatesState.value = it
        callback(it)
    }
}
