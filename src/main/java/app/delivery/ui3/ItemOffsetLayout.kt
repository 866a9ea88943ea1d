/*
 * Placement lambda for a custom layout that puts each item at its index times itemSpacing. All
 * items then move up together by the animated fraction of one spacing.
 */
package app.delivery.ui3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

// Stacks the items vertically, shifted up by the animated fraction of one item step
internal class ItemOffsetLayout(
    private val offsetFraction: Animatable<Float, AnimationVector1D>,
    private val itemSpacing: Int,
    private val items: ArrayList<Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Example: a fraction of 0.5 with a spacing of 40 gives -20, so item 1 lands at 20 instead
        // of 40.
        val currentOffsetPx = -(offsetFraction.value * itemSpacing).roundToInt()
        items.forEachIndexed { index, placeable ->
            with(scope) {
                placeable.placeRelative(0, index * itemSpacing + currentOffsetPx)
            }
        }
    }
}
