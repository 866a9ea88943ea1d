/*
 * Gives every child the same fixed square size derived from the layout's maximum width, then
 * passes those placeables to ChipPlacement with a start offset, gap and y position taken from the
 * same width; the reported height is the caller's bounded height, or else the chips' summed
 * extent.
 */
package app.goods.card

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/**
 * Measures every chip as an equal square whose size, spacing and offsets are fractions of the
 * available width.
 */
object ChipFlowMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // An unbounded width falls back to 0, which makes every derived size 0 and measures all
        // chips as 0 by 0.
        val layoutWidth = if (constraints.hasBoundedWidth) {
            constraints.maxWidth
        } else {
            0
        }
        // With a width of 1000 this gives a side of 228, a gap of 16, an offset of 33 and a y of
        // 1000 - 33 - 228 = 739.
        val chipTargetHeight = (layoutWidth * 0.22764228f).roundToInt()
        val chipTargetWidth = (layoutWidth * 0.016260162f).roundToInt()
        val chipStartOffset = (layoutWidth * 0.032520324f).roundToInt()
        val chipY = layoutWidth - chipStartOffset - chipTargetHeight
        val placeables = ArrayList<Placeable>(measurables.size)
        measurables.forEach { measurable ->
            placeables.add(
                measurable.measure(
                    Constraints.fixed(
                        width = chipTargetHeight,
                        height = chipTargetHeight,
                    )
                )
            )
        }
        // Adds the sides, the offset and one gap between each neighbouring pair; coerceAtLeast
        // keeps an empty list from counting minus one gap. Three chips at width 1000 give 684 + 33
        // + 32 = 749.
        val rowMainAxisSize = placeables.size * chipTargetHeight +
            chipStartOffset +
            (placeables.size - 1).coerceAtLeast(0) * chipTargetWidth
        return layout(
            width = layoutWidth,
            height = if (constraints.hasBoundedHeight) {
                constraints.maxHeight
            } else {
                rowMainAxisSize
            },
            placementBlock = ChipPlacement(
                placeables = placeables,
                y = chipY,
                startOffset = chipStartOffset,
                itemSize = chipTargetHeight,
                spacing = chipTargetWidth,
            ),
        )
    }
}
