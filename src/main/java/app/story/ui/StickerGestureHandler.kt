/*
 * Connects Compose pointer input to a sticker's gesture callbacks. Each time the input block
 * starts, it wraps the current callback and size states and passes them to StickerGestureLoop,
 * which awaitEachGesture runs once per gesture. stickerPosition is shared by a reader wrapper and
 * a writer wrapper.
 */
package app.story.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize

class StickerGestureHandler(
    val onTap: MutableState<(Offset) -> Unit>,
    val containerSize: MutableState<IntSize>,
    val onPan: MutableState<(Offset) -> Unit>,
    val onZoom: MutableState<(Float) -> Unit>,
    val onRotate: MutableState<(Float) -> Unit>,
    val onLongPress: MutableState<(Offset) -> Unit>,
    val onDragEnd: MutableState<(Offset) -> Unit>,
    val stickerPosition: MutableState<Long>,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // These lambdas read .value when they are called, not when they are built, so a newly
        // assigned callback applies from the next event onward.
        val tap = { offset: Offset -> onTap.value(offset) }
        // The container's width and height are captured here, when the input block starts, and
        // every gesture gets them as fixed floats.
        val width = containerSize.value.width.toFloat()
        val height = containerSize.value.height.toFloat()
        val pan = PanCallback(onPan)
        val zoom = ZoomCallback(onZoom)
        val rotate = { rotation: Float -> onRotate.value(rotation) }
        val longPress = { offset: Offset -> onLongPress.value(offset) }
        val dragEnd = DragEndCallback(onDragEnd)
        val positionReader = StickerPositionReader(stickerPosition)
        val positionWriter = StickerPositionWriter(stickerPosition)
        awaitEachGesture(
            StickerGestureLoop(tap, positionReader, dragEnd, rotate, width, height, pan, longPress, zoom, positionWriter),
        )
    }
}
