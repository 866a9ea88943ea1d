package app.goods.card

import androidx.compose.ui.layout.Placeable

/** Placement block that stacks the chips one below another at a fixed horizontal position. */
class ChipPlacement(
    private val placeables: ArrayList<Placeable>,
    private val y: Int,
    private val startOffset: Int,
    private val itemSize: Int,
    private val spacing: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        placeables.forEachIndexed { index, placeable ->
            val startY = y
            val startX = startOffset + (itemSize + spacing) * index
            with(scope) {
                // place takes x first, so y is the shared x and each chip moves down by itemSize +
                // spacing, for example 8, 68, 128.
                placeable.place(startY, startX)
            }
        }
    }
}
