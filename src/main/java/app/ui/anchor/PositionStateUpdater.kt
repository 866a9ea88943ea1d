package app.ui.anchor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntOffset

/**
 * A class responsible for updating the state of an anchor's position based on layout changes.
 *
 * @constructor Creates an instance of [PositionStateUpdater] with the provided mutable state for the anchor offset.
 *
 * @param offsetState The mutable state holding the offset value of the anchor position.
 *
 * This class implements the [Function1] interface, allowing it to be called with a
 * [LayoutCoordinates] parameter. The invocation updates the provided mutable state with
 * the anchor's window position, truncated to whole pixels.
 */
class PositionStateUpdater(private val offsetState: MutableState<IntOffset>) :
   (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        // Window coordinates of the anchor's top-left corner, independent of any parent layout
        // offsets.
        val pos = coords.localToWindow(Offset.Zero)
        // toInt truncates toward zero, e.g. (10.7, -3.2) becomes (10, -3).
        offsetState.value = IntOffset(pos.x.toInt(), pos.y.toInt())
    }
}
