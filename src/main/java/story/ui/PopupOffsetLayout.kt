/*
 * Placement block that positions an already measured placeable above its own layout origin, raised
 * by its full height plus a gap given in dp.
 */
package story.ui

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

class PopupOffsetLayout(
    private val placeable: Placeable,
    private val density: MeasureScope,
    private val offsetDp: Dp,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(layout: Placeable.PlacementScope) {
        val offsetPx = with(density) { offsetDp.roundToPx() }

        // 자신의 높이와 간격만큼 위로 올려 배치한다.
        with(layout) {
            // Example: a placeable 40 px tall with an 8 px gap lands at y = -48, so its bottom
            // edge sits 8 px above the origin.
            placeable.place(x = 0, y = -(offsetPx + placeable.height))
        }
    }
}
