/*
 * Decides from a carousel's window bounds whether it is visible enough and writes the result into
 * the shared VisibilityState, which awaitVisible watches.
 */
package app.goods2

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

/** 가시성 경계 처리 */
internal class VisibilityBoundsLambda(
    private val visibilityState: VisibilityState,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        val bounds = layoutCoordinates.boundsInWindow()
        val height = layoutCoordinates.size.height
        val maxVisible = visibilityState.maxVisibleCount

        var isVisible = false
        if (!bounds.isEmpty) {
            // A carousel whose top edge lies above the window counts as not visible.
            if (!(bounds.top < 0f)) {
                // When maxVisibleCount is above 2, the needed visible height is 2/maxVisible of
                // the full height, e.g. height 300 with a count of 6 needs 100. Otherwise the full
                // height is needed.
                val targetHeight = if (maxVisible > 2) (height.toFloat() * 2) / maxVisible else height.toFloat()
                // The visible span may fall up to 1 px short of the target.
                if (bounds.bottom - bounds.top >= targetHeight - 1f) {
                    isVisible = true
                }
            }
        }

        val state = visibilityState.isVisible
        state.value = isVisible
    }
}
