/*
 * Drag-move handler that resizes a crop rectangle into a square anchored at its top-left corner,
 * scaling the drag before it clamps the side length.
 */
package app.callbacks

import app.album.RectState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import drawing.ShimmerState
import kotlin.ranges.coerceIn

class ScrollDragHandler(
    private val cropRect: RectState,
    private val scrollAnimator: ShimmerState,
    private val minStep: Float,
    private val screenWidth: Int,
    private val padding: Float,
    private val screenHeight: Int
) : Function2<PointerInputChange, Offset, Unit> {

    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        change.consume()
        val rect = cropRect.getRect()
        // Resize along the dominant drag axis
        val dragDistX = Math.abs(dragAmount.x)
        val dragX = dragAmount.x
        val dragDistY = Math.abs(dragAmount.y)
        val dragY = dragAmount.y
        // A tie in magnitude picks y, and the sign is kept, so a mainly leftward or upward drag
        // shrinks the square.
        val deltaRaw = if (dragDistX > dragDistY) dragX else dragY
        val smoothedDelta = deltaRaw / scrollAnimator.animatable.value

        val right = rect.right
        val bottom = rect.bottom
        val left = rect.left
        val top = rect.top
        val maxX = screenWidth - left - padding
        val maxY = screenHeight - top - padding
        val maxLimit = minOf(maxX, maxY)

        // Example: a drag of (30, -10), animatable 2 and width 200 give size 215; with left 100,
        // top 50, a 1000x800 screen and padding 20, the limit is 730, so right becomes 315 and
        // bottom 265.
        val size = (right - left + smoothedDelta).coerceIn(minStep, maxLimit)

        cropRect.rectState.value = rect.copy(
            right = left + size,
            bottom = top + size
        )
    }
}
