/*
 * Acts as a layout measure function that passes the measured child to PopupOffsetLayout for
 * placement.
 */
package story.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/**
 * padding holds a plain dp amount and is wrapped as Dp on each measure pass.
 */
class PaddingLayout(@JvmField val padding: Float) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        // Measure without minimum size and report a zero-sized layout
        val placeable = measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
        // Because the reported size is zero, the parent reserves no room for the child, and
        // PopupOffsetLayout positions it using the padding.
        return scope.layout(0, 0, placementBlock = PopupOffsetLayout(placeable, scope, Dp(padding)))
    }
}
