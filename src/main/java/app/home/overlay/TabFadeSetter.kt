/*
 * When invoked, it applies its constructor alpha to a graphics layer, serving as a reusable layer
 * block.
 */
package app.home.overlay

import androidx.compose.ui.graphics.GraphicsLayerScope

class TabFadeSetter(val alpha: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = alpha
    }
}
