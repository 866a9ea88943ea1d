/*
 * Supplies a vertical-only offset from the offsetY state of one chars entry. The value is treated
 * as dp and rounded to pixels with the given density, and index must be in range.
 */
package app.home.overlay

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

class TabIndicatorOffset(
    val indicatorState: SlotGroupState,
    val index: Int,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        val yOffset = indicatorState.chars[index].offsetY.value
        return IntOffset(0, with(density) { yOffset.dp.roundToPx() })
    }
}
