/*
 * Graphics layer block that copies a float state into the layer's Z rotation, in degrees.
 */
package app.ui.expand

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class GraphicsAlphaBlock(private val alphaState : State<Float>) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        // The state is read here, inside the layer block.
        graphicsLayerScope.rotationZ = alphaState.value
    }
}
