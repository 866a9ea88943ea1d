/*
 * Draws a row of round page dots for a Compose pager. The page count and current page are read
 * from the PagerState while composing, so the dots are redrawn whenever either value changes.
 */
package app.indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * One dot per page of [pagerState], [spacing] apart; the current page's dot is drawn in
 * [selectedColor], the others in [unselectedColor]. Nothing is drawn for a single page.
 */
@Composable
fun PagerIndicator(
    pagerState: PagerState,
    modifier: Modifier,
    spacing: Dp,
    dotSize: Dp,
    selectedColor: Color = Color.White,
    unselectedColor: Color = Color.White.copy(alpha = 0.4f),
) {
    val pageCount = pagerState.pageCount
    // This also returns for zero pages. No Row is laid out, so the caller's modifier (padding,
    // size) takes up no space either.
    if (pageCount <= 1) return
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Dots are indexed from 0 to pageCount - 1. For example, with 3 pages and currentPage 1,
        // the middle dot gets selectedColor and the outer two get unselectedColor.
        repeat(pageCount) { page ->
            Box(
                modifier = Modifier
                    .size(dotSize)
                    .background(
                        if (page == pagerState.currentPage) selectedColor else unselectedColor,
                        CircleShape,
                    ),
            )
        }
    }
}
