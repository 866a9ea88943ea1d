/*
 * Placement lambda that puts the placeable at x 0 and y offset, with placeRelative mirroring x in
 * right-to-left layouts.
 */
package app.coupon.progress

import androidx.compose.ui.layout.Placeable

class LayoutPlaceAction(
    private val placeable: Placeable,
    private val offset: Int
) : (androidx.compose.ui.layout.Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: androidx.compose.ui.layout.Placeable.PlacementScope) {
        with(scope) { placeable.placeRelative(0, offset) }
    }
}
