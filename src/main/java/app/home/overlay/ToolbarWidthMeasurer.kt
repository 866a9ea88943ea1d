/*
 * Acts as a layout-coordinates callback that writes the node's vertical position inside its
 * parent, converted to Dp, into widthState.
 */
package app.home.overlay

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class ToolbarWidthMeasurer(
    private val density: Density,
    private val widthState: MutableState<Dp>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val parentOrNull = coordinates.parentLayoutCoordinates
        // Without a parent layout the position falls back to zero, so the state becomes 0dp.
        val position = parentOrNull?.localPositionOf(coordinates, Offset.Zero) ?: Offset.Zero
        widthState.value = with(density) { position.y.toDp() }
    }
}
