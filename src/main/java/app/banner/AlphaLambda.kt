/*
 * Graphics-layer block that hides the layer while the shared boolean is true and shows it fully
 * otherwise.
 */
package app.banner

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope

class AlphaLambda(
    private val alphaState: MutableState<Boolean>,
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.alpha = if (alphaState.value) {
            0f
        } else {
            1f
        }
    }
}
