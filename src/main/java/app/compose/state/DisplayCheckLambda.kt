/*
 * Runs on each positioning callback and decides whether the element counts as visible. If it does,
 * its key is scheduled once with the DebouncedSender; otherwise any pending send is cancelled and
 * the flag is reset.
 */
package app.compose.state

import app.flow2.DebouncedSender
import androidx.compose.ui.geometry.Rect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.LayoutCoordinates

internal class DisplayCheckLambda(
    private val state: DisplayTracker,
    private val key: Long,
    private val widthDp: Int,
    private val density: Float,
    private val heightDp: Int,
    private val clipRect: Rect?,
    private val threshold: Float,
    private val controller: DebouncedSender<Long>,
    private val sizeState: MutableState<IntSize>,
    private val enabledState: MutableState<Boolean>,
    private val displayedState: MutableState<Boolean>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Skips the check while the measured width is 0.
        if (sizeState.value.width == 0) {
            return
        }
        // A key whose callback already ran is never checked again.
        if (state.displaySet.contains(key)) {
            return
        }

        val bounds = coordinates.boundsInWindow()
        // Empty window bounds count as hidden.
        if (bounds.isEmpty) {
            displayedState.value = false
            controller.cancelPending()
            return
        }

        // Converts the screen size from dp to px; for example, 800dp at density 2.0 gives 1600px.
        val viewportWidth = widthDp.toFloat() * density
        val viewportHeight = heightDp.toFloat() * density
        val visibleBounds = if (clipRect != null) {
            bounds.intersect(clipRect)
        } else {
            bounds
        }
        // Uses the unclipped bounds. For example, top 100, height 400 and threshold 0.5 give 100 +
        // 200 = 300, which must be at most the viewport height.
        val hasVisibleTopEdge = bounds.top >= MIN_VISIBLE_EDGE &&
                (bounds.top + (bounds.bottom - bounds.top) * threshold) <= viewportHeight
        val hasVisibleLeftEdge = bounds.left >= MIN_VISIBLE_EDGE &&
                (bounds.left + (bounds.right - bounds.left) * threshold) <= viewportWidth
        val isViewportVisible = hasVisibleTopEdge && hasVisibleLeftEdge
        // The clipped area must keep at least half the measured width and height. With no clip
        // rect, the full bounds are used.
        val isMinimallyVisible = (visibleBounds.right - visibleBounds.left) >= sizeState.value.width * MIN_VISIBLE_RATIO &&
                (visibleBounds.bottom - visibleBounds.top) >= sizeState.value.height * MIN_VISIBLE_RATIO
        val isVisible = isViewportVisible && isMinimallyVisible

        if (enabledState.value && !state.isDisplayed && isVisible) {
            // This flag stops repeated positioning callbacks from rescheduling a key that stays
            // visible.
            if (!displayedState.value) {
                controller.schedule(key)
                displayedState.value = true
            }
        } else {
            displayedState.value = false
            controller.cancelPending()
        }
    }

    private companion object {
        const val MIN_VISIBLE_RATIO = 0.5f
        const val MIN_VISIBLE_EDGE = 0f
    }
}
