package app.coupon.progress

import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

internal class ProgressPlacement(
    val placeable: Placeable,
    val controller: CouponProgressController,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        // Shifts the content down by the controller's fraction of its own height.
        with(scope) {
            // E.g. alpha 0.5 with a height of 40 places the content at y = 20; at alpha 0 it sits
            // at its layout position.
            placeable.place(
                x = 0,
                y = (controller.alpha.value * placeable.height).roundToInt(),
            )
        }
    }
}
