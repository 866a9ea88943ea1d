/*
 * Applies an optional media transform to a graphics layer: a uniform scale, a Z rotation in
 * degrees, and a translation scaled by the layer's size.
 */
package app.story.ui

import androidx.compose.ui.graphics.GraphicsLayerScope
import story.MediaTransform

class TransformLayerBlock(
    val transform: MediaTransform?,
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(layer: GraphicsLayerScope) {
        // A null transform leaves every layer property at its current value.
        val value = transform ?: return
        layer.scaleX = value.scale
        layer.scaleY = value.scale
        layer.rotationZ = value.rotationDegrees
        // Offsets are fractions of the layer size.
        val xOffset = layer.size.width * value.offsetX
        val yOffset = layer.size.height * value.offsetY
        layer.translationX = xOffset
        layer.translationY = yOffset
    }
}
