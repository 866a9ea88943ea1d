/*
 * Drag-move handler that shifts a crop rectangle by the drag offset, keeping its size and a
 * minSize margin from the screen edges.
 */
package app.callbacks

import app.album.RectState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.ranges.coerceIn

class DragOffsetHandler(
    private val cropRect: RectState,
    private val screenWidth: Int,
    private val minSize: Float,
    private val screenHeight: Int
) : Function2<PointerInputChange, Offset, Unit> {

    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        val rect = cropRect.getRect()
        val left = rect.left
        val top = rect.top
        val right = rect.right
        val bottom = rect.bottom

        // Example: screenWidth 1000, minSize 20, left 100 and right 400 give maxX 700, so newLeft
        // stays in 20..680, and a drag of +700 in x moves the rect to 680..980.
        val maxX = screenWidth - (right - left)
        val maxY = screenHeight - (bottom - top) - minSize

        // Move the rect by the drag amount, keeping it inside the margins
        val newLeft = (dragAmount.x + left).coerceIn(minSize, maxX - minSize)
        // coerceIn throws if the rect is too tall to fit between the margins, because minSize
        // would then exceed maxY.
        val newTop = (dragAmount.y + top).coerceIn(minSize, maxY)

        val deltaX = newLeft - left
        val deltaY = newTop - top

        cropRect.rectState.value = Rect(
            left + deltaX,
            top + deltaY,
            right + deltaX,
            bottom + deltaY
        )
    }
}
