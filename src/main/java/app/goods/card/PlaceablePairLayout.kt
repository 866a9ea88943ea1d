package app.goods.card

import androidx.compose.ui.layout.Placeable

/**
 * Places the primary child at the origin and the optional secondary child directly below it.
 */
class PlaceablePairLayout(
    private val primary: Placeable,
    private val secondary: Placeable?,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            primary.place(0, 0)
            if (secondary != null) {
                // The secondary child starts at the primary's height, so the two never overlap.
                // When it is null, only the primary is placed.
                secondary.place(0, primary.height, 0f)
            }
        }
    }
}
