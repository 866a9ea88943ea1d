/*
 * Handles a child's layout change. It always records the child's height in offsetState. Once a
 * parent is stored in coordinatesState, it also reports the child's rectangle relative to that
 * parent.
 */
package app.callbacks

import geometry.Bounds
import layout.Coordinates
import state.IntCell
import state.ValueCell

class LayoutBoundsCallback(
    val offsetState: IntCell,
    val coordinatesState: ValueCell<Coordinates?>,
    val onBoundsChanged: (Bounds) -> Unit,
) : Function1<Coordinates, Unit> {
    override fun invoke(p1: Coordinates) {
        offsetState.setInt((p1.packedSize() and 0xFFFFFFFFL).toInt())
        val parentCoordinates = coordinatesState.value
        // Until a parent is stored, only the height is recorded and no bounds are sent.
        if (parentCoordinates != null) {
            val positionInParent = parentCoordinates.positionOf(p1, 0L)
            val childSize = p1.packedSize()
            // Position holds float bits and size holds ints, each packed as high (x/width) and low (y/height) halves
            val y = (positionInParent and 0xFFFFFFFFL).toInt()
            val x = (positionInParent shr 32).toInt()
            // Right and bottom add the integer width and height to left and top: an x of 10f with
            // a width of 50 gives a right of 60f.
            val region = Bounds(
                Float.fromBits(x),
                Float.fromBits(y),
                Float.fromBits(x) + (childSize shr 32).toInt(),
                Float.fromBits(y) + (childSize and 0xFFFFFFFFL).toInt(),
            )
            onBoundsChanged.invoke(region)
        }
    }
}
