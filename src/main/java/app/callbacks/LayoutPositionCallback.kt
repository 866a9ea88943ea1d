/*
 * Stores the low (height) half of the packed size in offsetState and keeps these coordinates in
 * coordinatesState.
 */
package app.callbacks

import layout.Coordinates
import state.IntCell
import state.ValueCell

class LayoutPositionCallback(
    val offsetState: IntCell,
    val coordinatesState: ValueCell<Coordinates?>,
) : Function1<Coordinates, Unit> {
    override fun invoke(p1: Coordinates) {
        offsetState.setInt((p1.packedSize() and 0xFFFFFFFFL).toInt())
        coordinatesState.value = p1
    }
}
