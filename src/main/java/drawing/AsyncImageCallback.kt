package drawing

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import coil3.compose.AsyncImagePainter

// kind 0 configures a graphics layer; any other kind passes the painter state through
class AsyncImageCallback(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 must receive a GraphicsLayerScope; anything else throws
                // ClassCastException.
                val layer = value as GraphicsLayerScope
                layer.compositingStrategy =
                    CompositingStrategy.Offscreen
                Unit
            }
            else -> value as AsyncImagePainter.State
        }
    }
}
