/*
 * Measures two content slots, each through its first child, with the incoming width limits and
 * unbounded height. The result is as wide as the wider child and as tall as both heights added
 * together. PlaceablePairLayout decides where each child goes.
 */
package app.goods.card

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints

object GoodsRowMeasurePolicy : MultiContentMeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<List<Measurable>>,
        constraints: Constraints
    ): MeasureResult {
        // Destructuring needs at least two slot lists. The first slot must not be empty, because
        // first() throws, while the second may be empty.
        val (uniqueMeasurable, uniqueMeasurable1) = measurables
        val labelPlaceable = uniqueMeasurable1.firstOrNull()?.measure(
            constraints = constraints.copy(
                minHeight = 0,
                maxHeight = Constraints.Infinity,
            )
        )
        // With no label the height is 0, so the content gets the full minimum height. For example,
        // minHeight 100 with a 30px label leaves 70, and a 120px label clamps to 0.
        val labelHeight = labelPlaceable?.height ?: 0
        // The content gets whatever minimum height the label leaves over
        val goodsNameAndPricePlaceable = uniqueMeasurable.first().measure(
            constraints = constraints.copy(
                minHeight = (constraints.minHeight - labelHeight).coerceAtLeast(0),
                maxHeight = Constraints.Infinity,
            )
        )
        // The summed height is not clamped to constraints.maxHeight.
        return layout(
            width = maxOf(goodsNameAndPricePlaceable.width, labelPlaceable?.width ?: 0),
            height = goodsNameAndPricePlaceable.height + labelHeight,
            placementBlock = PlaceablePairLayout(goodsNameAndPricePlaceable, labelPlaceable)
        )
    }
}
