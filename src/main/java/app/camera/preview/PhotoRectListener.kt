/*
 * Acts as a layout callback: it reports a node's bounds in root coordinates through onRectChanged
 * and then stores the node's measured height in sizeHolder.
 */
package app.camera.preview

import androidx.compose.ui.geometry.Rect
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot

class PhotoRectListener(
    @JvmField val onRectChanged: (Rect) -> Unit,
    @JvmField val sizeHolder: MutableIntState,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
            // boundsInRoot is clipped by ancestors, unlike the measured size read below.
            val cropRegion = layoutCoordinates.boundsInRoot()
            onRectChanged(cropRegion)
            // The frame height in pixels.
            sizeHolder.intValue = layoutCoordinates.size.height
        }
}
