package app.home.overlay

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntOffset

/**
 * Stores the element's position in [state], with both coordinates truncated to whole pixels.
 */
class PositionUpdater(private val state: MutableState<IntOffset>) :
    (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val l = coordinates.I(0L)
        // The high 32 bits hold x's float bits and the low 32 hold y's; toInt truncates toward
        // zero, so 12.7 becomes 12 and -3.9 becomes -3.
        val xInt = Float.fromBits((l shr 32).toInt()).toInt()
        val yInt = Float.fromBits((l and 0xffffffffL).toInt()).toInt()
        val m = IntOffset(xInt, yInt)
        state.value = m
    }
}
