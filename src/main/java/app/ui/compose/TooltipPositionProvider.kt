/*
 * Places the tooltip popup from the offset stored by BadgeOffsetCallback plus the anchor's bottom
 * edge.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

class TooltipPositionProvider(
    private val offsetState: MutableState<IntOffset>,
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val badgeOffset = offsetState.value
        // The stored x is used as is. The y value adds the stored top to the anchor's bottom and
        // subtracts 26 px, so bottom 300 and top 40 give 314. Before any layout the offset is
        // zero, so y is the bottom minus 26.
        return IntOffset(
            x = badgeOffset.x,
            y = anchorBounds.bottom + badgeOffset.y - 26,
        )
    }
}
