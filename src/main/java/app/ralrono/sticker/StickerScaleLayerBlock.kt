package app.ralrono.sticker

import androidx.compose.ui.graphics.GraphicsLayerScope
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent

// Places the sticker from its transform: x and y are percentages of the canvas, where 50 is the centre.
class StickerScaleLayerBlock(
    private val sticker: StickerContent,
    private val maxOffsetX: Float,
    private val maxOffsetY: Float,
    private val alpha: Float,
) : Function1<GraphicsLayerScope, Unit> {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // x = 50 gives no shift. With x = 75 and maxOffsetX = 400, the shift is 25 / 100 * 400 =
        // 100 px, so x = 100 moves half of maxOffsetX.
        graphicsLayer.translationX = (sticker.transform.x - 50f) / 100f * maxOffsetX
        graphicsLayer.translationY = (sticker.transform.y - 50f) / 100f * maxOffsetY
        graphicsLayer.scaleX = sticker.transform.scale
        graphicsLayer.scaleY = sticker.transform.scale
        graphicsLayer.rotationZ = sticker.transform.rotationDegree
        graphicsLayer.alpha = alpha
    }
}
