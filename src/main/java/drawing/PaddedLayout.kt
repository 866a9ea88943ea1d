/*
 * Measures a single child with its maximum width and height enlarged by twice the given paddings,
 * places it at the top-left corner, and reports the child's measured size as its own.
 */
package drawing

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

class PaddedLayout(
    val horizontalPadding: Dp, val verticalPadding: Dp
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        // The padding counts once per side, so 8dp of horizontal padding at density 2 adds 32px to
        // the maximum width.
        val padding2Horizontal = with(scope) { horizontalPadding.roundToPx() } * 2
        val padding2Vertical = with(scope) { verticalPadding.roundToPx() } * 2

        // Unbounded axes stay infinite, and the minimum constraints are copied unchanged.
        val placeable = measurable.measure(
            constraints.copy(
                maxWidth = if (constraints.hasBoundedWidth) constraints.maxWidth + padding2Horizontal else Constraints.Infinity,
                maxHeight = if (constraints.hasBoundedHeight) constraints.maxHeight + padding2Vertical else Constraints.Infinity
            )
        )
        return scope.layout(placeable.width, placeable.height) {
            placeable.place(x = 0, y = 0)
        }
    }
}
