/*
 * Draws a horizontal lazy row of pages, each taking a fraction of the row's width and reporting
 * its index on click; when there are no pages, only the empty content is drawn.
 */
package app.flipcard.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import click.rippleClickable

/**
 * A horizontal carousel of [itemCount] pages, [visibleItemCount] of them across the width;
 * [emptyContent] when there are none.
 */
@Composable
fun GoodsCarousel(
    itemCount: () -> Int,
    visibleItemCount: Int,
    listState: LazyListState = rememberLazyListState(),
    onItemClick: (Int) -> Unit,
    emptyContent: @Composable () -> Unit,
    itemContent: @Composable (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The count is read once here and used for both the empty check and the row's items.
    val count = itemCount()
    if (count == 0) {
        emptyContent()
        return
    }
    LazyRow(modifier = modifier, state = listState) {
        // Each page takes 1/visibleItemCount of the row's width, so with 3 visible each page fills
        // a third.
        items(count) { index ->
            androidx.compose.foundation.layout.Box(
                Modifier.fillParentMaxWidth(1f / visibleItemCount).rippleClickable(onClick = { onItemClick(index) })
            ) {
                itemContent(index)
            }
        }
    }
}
