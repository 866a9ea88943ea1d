/*
 * Called with layout coordinates to decide whether a video child entered or left the visible area.
 * A visibility flip cancels pending debounced sends and then either attaches the player view or
 * clears the child and asks its parent to pause. An unchanged state only schedules the latest
 * bounds on the debouncer.
 */
package app.playback

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.unit.IntSize
import app.flow2.DebouncedSender

class VisibilityChangeHandler(
    private val isVisibleCheck: (bounds: Rect) -> Boolean,
    private val callbacks: DebouncedSender<Rect>,
    private val child: PlaybackController,
    private val containerSize: MutableState<IntSize>,
    private val wasVisible: MutableState<Boolean>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        // Skips layouts that arrive before the container has a measured width.
        if (containerSize.value.width == 0) return

        val bounds = coords.boundsInWindow()

        if (bounds.isEmpty) return

        val isVisible = isVisibleCheck(bounds)

        if (isVisible != wasVisible.value) {
            wasVisible.value = isVisible
            callbacks.cancelPending()

            if (isVisible) child.attachPlayerView(bounds, true)
            else {
                child.clear()
                child.parent.onPauseRequested()
            }
        } else {
            callbacks.schedule(bounds)
        }
    }
}
