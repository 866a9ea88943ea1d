/*
 * Draws the node's content through the processor's shared overlay layer. The content is first
 * recorded into the layer at the current draw size, and the layer is then drawn, so recording must
 * come before drawing.
 */
package app.backgroundrender

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.unit.toIntSize

/**
 * 콘텐츠를 오버레이 레이어에 기록한 뒤 그 레이어를 그리는 함수 리터럴이에요.
 */
class ContentDrawer(
    private val processor: BackgroundProcessor,
) : (ContentDrawScope) -> Unit {

    override fun invoke(drawScope: ContentDrawScope) {
        val layer = processor.overlayGraphicsLayer
        with(drawScope) {
            layer.record(size.toIntSize(), ContentRecorder(drawScope))
        }
        drawScope.drawLayer(layer)
    }
}
