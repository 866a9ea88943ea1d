package app.home.overlay

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset

/**
 * Stores the element's position in [state], with both coordinates truncated to whole pixels.
 */
class PositionUpdater(private val state: MutableState<IntOffset>) :
    (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val l = coordinates.localToWindow(Offset.Zero)
        // toInt truncates toward zero, so 12.7 becomes 12 and -3.9 becomes -3.
        val xInt = l.x.toInt()
        val yInt = l.y.toInt()
        val m = IntOffset(xInt, yInt)
        state.value = m
    }
}
