/*
 * Converts page scroll progress into tab indicator bounds. It interpolates between the tab for the
 * current page and the tab for the next page, then writes the result into positionState.
 */
package app.home.overlay

import androidx.compose.runtime.MutableState
import androidx.compose.ui.util.lerp
import kotlinx.coroutines.flow.FlowCollector

class ProgressCollector(
    private val startOffset: Float,
    private val endOffset: Float,
    private val pageIndices: MutableState<List<Int>>,
    private val positionState: MutableState<HomeTabIndicatorBounds?>,
) : FlowCollector<HomeTabPageScrollState?> {

    override suspend fun emit(value: HomeTabPageScrollState?) {
        // A null scroll state leaves positionState unchanged.
        val scrollState = value ?: return
        val leftPosition = scrollState.position

        // pageIndices is read on every emission, so changes to it take effect without restarting
        // collection.
        val leftIndicatorBounds = findTabIndicatorBounds(
            startOffset,
            endOffset,
            leftPosition,
            pageIndices.value
        ) ?: return

        // If bounds for either page are null, the emission is dropped and the indicator keeps its
        // last bounds.
        val rightIndicatorBounds = findTabIndicatorBounds(
            startOffset,
            endOffset,
            leftPosition + 1,
            pageIndices.value
        ) ?: return

        // The clamp keeps the indicator between the two tabs. For example, left positions 0px and
        // 100px with offset 0.25 give a left of 25px.
        val progress = scrollState.positionOffset.coerceIn(0f, 1f)
        val left = lerp(leftIndicatorBounds.leftPx, rightIndicatorBounds.leftPx, progress)
        val width = lerp(leftIndicatorBounds.widthPx, rightIndicatorBounds.widthPx, progress)
        positionState.value = HomeTabIndicatorBounds(left, width)
    }
}
