/*
 * Measures the content with the given constraints, then places it lower by the provider's value
 * times 8 dp and reports a height grown by the same offset, so the space the content moves into
 * stays reserved in the layout.
 */
package app.coupon.progress

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

import kotlin.math.roundToInt

/**
 * 콘텐츠에 Y축 오프셋을 적용하는 LayoutModifier
 *
 * 레이아웃 단계에서 동적으로 offset을 계산합니다.
 */
internal class OffsetLayoutModifier(
    private val offsetDpProvider: () -> Float,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        return with(scope) {
            val baseOffset = 8.dp.toPx()
            // With a provider value of 0.5 at density 2, the base is 16 px and the content moves
            // down 8 px.
            val offsetPx = (offsetDpProvider() * baseOffset).roundToInt()

            val placeable = measurable.measure(constraints)

            // height 업데이트
            val heightWithOffset = placeable.height + offsetPx

            layout(placeable.width, heightWithOffset) {
                placeable.placeRelative(0, offsetPx)
            }
        }
    }
}
