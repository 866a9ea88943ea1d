/*
 * Layout callback that copies a node's measured pixel height into a MutableIntState each time it
 * is invoked.
 */
package app.camera.preview

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

class HeightListener(
    private val heightState: MutableIntState
) : (LayoutCoordinates) -> Unit {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        heightState.intValue = layoutCoordinates.size.height
    }
}
