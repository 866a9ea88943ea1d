/*
 * A reusable graphics-layer block that sets the layer's alpha to the value given at construction.
 */
package app.home.overlay

import androidx.compose.ui.graphics.GraphicsLayerScope

class TabAlphaSetter(val alpha: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = alpha
    }
}
