package app.live.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Remembers where the live status sheet's scroll container and each of its sections are laid out,
 * so that opening a section can scroll it into view.
 */
class SectionScrollTracker {
    var containerCoordinates: LayoutCoordinates? = null
    val itemCoordinates: MutableMap<FilterType, LayoutCoordinates> = mutableMapOf()

    suspend fun scrollTo(scrollState: ScrollState, section: FilterType?) {
        // Nothing to scroll to when no section is selected.
        val selected = section ?: return
        // Waits one frame so the coordinates read below reflect the latest layout.
        withFrameNanos { }
        val container = containerCoordinates?.takeIf { it.isAttached } ?: return
        val item = itemCoordinates[selected]?.takeIf { it.isAttached } ?: return
        val top = container.localPositionOf(item, Offset.Zero).y
        val height = container.size.height.toFloat()
        // Scrolls only when the section's bottom is below the container's bottom; its top then
        // lands at 20% of the height.
        if (top + item.size.height > height) {
            val spec: AnimationSpec<Float> = spring()
            scrollState.animateScrollBy(top - height * 0.2f, spec)
        }
    }
}
