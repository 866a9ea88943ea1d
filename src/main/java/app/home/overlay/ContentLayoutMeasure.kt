/*
 * Measure policy that passes the incoming constraints to the single child with minWidth cleared,
 * then hands the placeable and the scope to TooltipLayoutBlock for placement.
 */
package app.home.overlay

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// 최소 너비 제약 없이 측정하고, 레이아웃 자체는 0x0 크기로 보고한다.
class ContentLayoutMeasure : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {

    override fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints.copy(minWidth = 0))

        // Because the reported size is 0x0, the parent reserves no space for this layout, and
        // TooltipLayoutBlock decides where the child lands.
        return measureScope.layout(0, 0, placementBlock = TooltipLayoutBlock(placeable, measureScope))
    }
}
