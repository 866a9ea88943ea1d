/*
 * Places children left to right at y 0, each shifted by spacing times the previous child's width;
 * when reversed, later children get a lower z-index, so earlier ones draw on top.
 */
package app.ui

import androidx.compose.ui.layout.Placeable

class PlacementBlock(
    private val spacing: Float,
    private val placeables: ArrayList<Placeable>,
    private val reversed: Boolean,
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(p1: Placeable.PlacementScope) {
        var width = 0
        with(p1) {
            placeables.forEachIndexed { index, placeable ->
                placeable.placeRelative(
                    width,
                    0,
                    if (reversed) -index.toFloat() else 0f
                )
                // Example: spacing 0.5 and widths of 100 give x positions 0, 50 and 100; toInt
                // truncates at each step.
                width += (spacing * placeable.width).toInt()
            }
        }
    }
}
