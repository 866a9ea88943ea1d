/*
 * Measures the content at an exact height of the provider's value times 4 dp, keeps the incoming
 * width limits, and places it at the top left.
 */
package app.coupon.progress

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

import kotlin.math.roundToInt

/**
 * 높이를 고정하는 LayoutModifier
 * 레이아웃 단계에서 동적으로 높이를 계산하고, 너비 제약은 그대로 둡니다.
 */
internal class SquareSizeLayoutModifier(
    private val sizeDpProvider: () -> Float,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        return with(scope) {
            val baseSize = 4.dp.toPx()
            val sizePx = (sizeDpProvider() * baseSize).roundToInt()
            // Equal min and max heights force that exact height; for example, a value of 3 at
            // density 2 gives 8 px per unit and 24 px in total.
            val placeable = measurable.measure(
                constraints.copy(
                    minHeight = sizePx,
                    maxHeight = sizePx,
                )
            )

            layout(placeable.width, sizePx) {
                placeable.placeRelative(0, 0)
            }
        }
    }
}
