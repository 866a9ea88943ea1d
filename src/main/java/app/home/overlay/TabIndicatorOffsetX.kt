/*
 * Supplies a horizontal-only offset from leftPx, which is already in pixels. The value is rounded
 * to the nearest integer, and the density argument is unused.
 */
package app.home.overlay

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class TabIndicatorOffsetX(val pageState: HomeTabIndicatorBounds) :
    (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        val xOffset = pageState.leftPx.roundToInt()
        return IntOffset(xOffset, 0)
    }
}
