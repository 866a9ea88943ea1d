package app.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * A custom layout that overlaps its children horizontally.
 * Children can be placed in either forward (0 -> N) or reverse (N -> 0) z-order.
 */
class FlowMeasurePolicy(
    private val spacing: Float,
    private val reversed: Boolean,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Each child is measured with the parent's constraints unchanged.
        val placeables = measurables.mapTo(ArrayList(measurables.size)) { it.measure(constraints) }
        // At least one child is required, because maxOf and placeables[0] throw on an empty list.
        val rowHeight = placeables.maxOf { it.height }
        // This matches how far PlacementBlock advances. E.g. three 40 px children at spacing 0.5:
        // 40 + 0.5 * 80 = 80.
        val totalWidth = (placeables.drop(1).sumOf { it.width } * spacing + placeables[0].width).toInt()

        return layout(
            totalWidth,
            rowHeight,
            placementBlock = PlacementBlock(spacing, placeables, reversed)
        )
    }
}
