/*
 * Animates the tab row's scroll to the offset calculateScrollOffset derives from the tab indices,
 * segment count, offsets, selected index and maximum scroll, and a null result leaves the scroll
 * untouched.
 */
package app.home.overlay

import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.ScrollState

internal suspend fun TabIndexAnimator(
    segmentCount: Int,
    startOffsetFloat: Float,
    scrollOffsetFloat: Float,
    tabState: ScrollState,
    tabIndicesState: MutableState<List<Int>>,
    selectedIndexState: MutableState<Int>
) {
    // Must run in a coroutine, because animateScrollTo suspends until the 250 ms animation ends.
    calculateScrollOffset(
        tabIndicesState.value,
        segmentCount,
        startOffsetFloat,
        scrollOffsetFloat,
        selectedIndexState.value,
        tabState.maxValue
    )
        // Skip when the target equals the current position
        ?.takeIf { it != tabState.value }
        ?.let { tabState.animateScrollTo(it, tween(durationMillis = 250, easing = androidx.compose.animation.core.FastOutSlowInEasing)) }
}
