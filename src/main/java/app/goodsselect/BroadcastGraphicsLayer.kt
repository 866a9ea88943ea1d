/*
 * Maps the sheet's drag offset to two values handed to the graphics layer: a translation easing
 * towards 40% of minOffset, and a scale falling from 1 to 0.7 as offset reaches minOffset.
 */
package app.goodsselect

import app.slider.BottomSheetState
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.functions.Function1
import kotlin.math.exp

class BroadcastGraphicsLayer(private val dragState: BottomSheetState) :
    Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        val offset = dragState.offset.e()
        val minOffset = dragState.minOffset

        val topOffset = minOffset * 0.4f
        // Eases towards topOffset as the offset grows
        val translateY = if (topOffset > 0 && offset > 0) {
            val progress = (offset * -0.7f) / topOffset
            val animatedProgress = 1f - exp(progress.toDouble()).toFloat()
            // Example: minOffset 500 and offset 200 give progress -0.7 and translateY about 101.
            topOffset * animatedProgress
        } else 0f
        graphicsLayer.b(translateY)

        val progressRatio = (offset / minOffset).coerceIn(0f, 1f)
        val scale = 1f - (progressRatio * 0.3f)
        graphicsLayer.g(scale)
    }
}
