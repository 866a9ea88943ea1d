package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

/**
 * A custom layout that overlaps its children horizontally.
 * Children can be placed in either forward (0 -> N) or reverse (N -> 0) z-order.
 */
@Composable
fun Box(
    modifier: Modifier?,
    overlapFactor: Float,
    reverseZOrder: Boolean,
    content: @Composable () -> Unit,
) {
    // overlapFactor is the step between children as a fraction of each one's width. At 1 they sit
    // edge to edge, and lower values overlap them.
    Layout(
        content = content,
        modifier = modifier ?: Modifier,
        measurePolicy = FlowMeasurePolicy(overlapFactor, reverseZOrder)
    )
}
