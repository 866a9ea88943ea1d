/*
 * Shifts a graphics layer 3 dp right and 2 dp up, converting dp to pixels with the layer's
 * density.
 */
package app.iconlist

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

class BadgeGraphicsLayerBlock : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        with(scope) {
            translationX = (3).dp.toPx()
            translationY = -(2).dp.toPx()
        }
    }
}
