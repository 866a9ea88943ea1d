/*
 * Measures the content at its natural size and reports that size, then hands placement to
 * ProgressPlacement. The controller's slide offset is therefore applied only when placing and
 * never changes the measured size.
 */
package app.coupon.progress

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

internal class CouponProgressLayoutModifier(
    val controller: CouponProgressController,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {

    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return scope.layout(
            placeable.width,
            placeable.height,
            placementBlock = ProgressPlacement(placeable, controller),
        )
    }
}
