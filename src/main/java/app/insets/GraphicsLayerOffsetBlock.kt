/*
 * Layer block that reads an animated Dp state at draw time and applies it as vertical translation,
 * converted to pixels with the layer's density.
 */
package app.insets

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Dp

class GraphicsLayerOffsetBlock(
    private val offset: State<Dp>,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(
        graphicsLayerScope: GraphicsLayerScope,
    ) {
        val offsetValue = offset.value
        graphicsLayerScope.translationY = with(graphicsLayerScope) { offsetValue.toPx() }
    }
}
