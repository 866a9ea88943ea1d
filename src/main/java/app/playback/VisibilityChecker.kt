/*
 * Judges a window-space rectangle visible when enough of its height lies inside the window and its
 * whole width fits within the window while being at least the container's width.
 */
package app.playback

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize

class VisibilityChecker(
    private val windowHeight: Int,
    private val windowWidth: Int,
    private val minVisibleRatio: Float,
    private val containerSize: MutableState<IntSize>,
) : (Rect) -> Boolean {
    override fun invoke(bounds: Rect): Boolean {
        val visibleHeight = bounds.bottom.coerceAtMost(windowHeight.toFloat()) -
                bounds.top.coerceAtLeast(0f)

        val totalHeight = bounds.bottom - bounds.top

        // With window height 2000, top 1800 and bottom 2200, 200 of 400 pixels are visible, giving
        // a ratio of 0.5; a zero-height rectangle yields 0.
        val heightRatio = if (totalHeight > 0) visibleHeight / totalHeight else 0f

        val widthValid = bounds.left >= 0f && bounds.right <= windowWidth.toFloat()

        val widthOk = (bounds.right - bounds.left) >= containerSize.value.width.toFloat()

        return heightRatio >= minVisibleRatio && widthValid && widthOk
    }
}
