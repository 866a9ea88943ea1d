/*
 * Placement lambda that puts the placeable at 0, 0 through placeRelative, which mirrors x in
 * right-to-left layouts.
 */
package app.coupon.progress

import androidx.compose.ui.layout.Placeable

class LayoutPlaceAtOrigin(
    private val placeable: Placeable
) : (androidx.compose.ui.layout.Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: androidx.compose.ui.layout.Placeable.PlacementScope) {
        with(scope) { placeable.placeRelative(0, 0) }
    }
}
