package story.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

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
        Canvas(
            modifier = g_2.h(g_2.f(modifier, 1f), 3),
            onDraw = remember(count, highlightIndex, highlightFraction) {
                DotRowDrawer(count, highlightIndex, highlightFraction)
            },
        )
    }
}
