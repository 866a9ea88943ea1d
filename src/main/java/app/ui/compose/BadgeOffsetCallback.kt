/*
 * Turns a layout's window bounds into a point and stores it in shared state, where
 * TooltipPositionProvider reads it to place the tooltip popup.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.unit.IntOffset

class BadgeOffsetCallback(
    private val offsetState: MutableState<IntOffset>,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        val bounds = layoutCoordinates.boundsInWindow()
        val centerX = bounds.left + (bounds.right - bounds.left) / 2f
        // The x value is the midpoint plus 26 px, so left 100 and right 200 give 176. The y value
        // is the top edge, truncated to an Int.
        offsetState.value = IntOffset(
            x = centerX.toInt() + 26,
            y = bounds.top.toInt(),
        )
    }
}
