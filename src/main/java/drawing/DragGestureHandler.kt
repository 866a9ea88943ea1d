package drawing

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class DragGestureHandler(
    val state: ShimmerState,
    val startOffset: Size?,
    val endOffset: Size?
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Pinch gesture: multiplies the current scale by the zoom, moves the offset, and fits both
        // to the frame (startOffset) over the image (endOffset); rotation is ignored.
        detectTransformGestures { _, pan, zoom, _ ->
            val scale = state.animatable.floatValue * zoom
            val offset = state.sizeState.value + pan * scale
            // Without both sizes, the unfitted scale and offset are kept.
            val (fittedScale, fittedOffset) = if (startOffset != null && endOffset != null) {
                try {
                    fit(startOffset.packedBits(), endOffset.packedBits(), offset.packedBits(), scale)
                } catch (e: IllegalArgumentException) {
                    scale to offset
                }
            } else {
                scale to offset
            }
            // Clamped to the range 0.5 to 4.0 after fitting; for example, 5.2 is stored as 4.0.
            state.animatable.floatValue = fittedScale.coerceIn(0.5f, 4.0f)
            state.sizeState.value = fittedOffset
        }
    }
}

/** The size packed as Compose packs it: width's float bits high, height's low. */
internal fun Size.packedBits(): Long = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)

internal fun Offset.packedBits(): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
