package app.coupon.progress

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class RotationGraphicsLayer(
    val rotationProvider: () -> Number,
) : (GraphicsLayerScope) -> Unit {

    // Moves the layer up by the provided fraction of its height.
    override fun invoke(scope: GraphicsLayerScope) = with(scope) {
        // E.g. a provider value of 0.25 with a height of 80 gives translationY = -20.
        val offset = -size.height
        translationY = rotationProvider().toFloat() * offset
    }
}
