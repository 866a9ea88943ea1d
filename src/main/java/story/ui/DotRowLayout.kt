/*
 * Composable that gives DotRowDrawer a full-width canvas. The drawer is remembered against count,
 * index and fraction, so a new draw lambda is created only when one of those three values changes.
 */
package story.ui

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.Dp

/**
 * Row of segments drawn by [DotRowDrawer].
 */
object DotRowLayout {
    @Composable
    fun DotRow(
        count: Int,
        highlightIndex: Int,
        highlightFraction: Float,
        modifier: Modifier = Modifier,
    ) {
        // The fixed 3 dp height becomes the pill thickness in DotRowDrawer, so wide segments get a
        // corner radius of half of it.
        Canvas(
            modifier = modifier.fillMaxWidth(1f).height(Dp(3f)),
            onDraw = remember(count, highlightIndex, highlightFraction) {
                DotRowDrawer(count, highlightIndex, highlightFraction)
            },
        )
    }
}
