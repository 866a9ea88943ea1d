/*
 * Draws a padded track in trackColor and a thumb in color inside it. The thumb's width and offset
 * are worked out again from the list state's layout info on each composition.
 */
package indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * A thin horizontal bar under a lazy row: the thumb covers the share of items in view and sits
 * where the first visible item lies in the list.
 */
@Composable
fun ScrollIndicator(
    state: LazyListState,
    height: Dp,
    color: Color,
    trackColor: Color,
    modifier: Modifier,
    horizontalPadding: Dp,
) {
    BoxWithConstraints(
        modifier = modifier
            .padding(horizontal = horizontalPadding)
            .fillMaxWidth()
            .height(height)
            .background(trackColor)
    ) {
        val info = state.layoutInfo
        // Clamping to at least 1 keeps an empty list from dividing by zero, and visible is clamped
        // the same way so the width ratio never goes past 1.
        val total = info.totalItemsCount.coerceAtLeast(1)
        val visible = info.visibleItemsInfo.size.coerceIn(1, total)
        val thumbWidth = maxWidth * (visible.toFloat() / total)
        // Example: 20 items, 5 visible, first index 6 on a 300 dp track give a 75 dp thumb and an
        // offset of 225 × 6/15 = 90 dp. At index 15 or more the fraction caps at 1 and the thumb
        // rests at the end.
        val thumbOffset = (maxWidth - thumbWidth) *
            (state.firstVisibleItemIndex.toFloat() / (total - visible).coerceAtLeast(1)).coerceIn(0f, 1f)
        Box(
            modifier = Modifier
                .offset(x = thumbOffset)
                .width(thumbWidth)
                .height(height)
                .background(color)
        )
    }
}
