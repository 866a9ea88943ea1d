/*
 * Chip row that mirrors a CategoryFilterViewModel's category list and selection. On a tap it
 * selects the category and scrolls that chip toward the row's centre. The selection comes back
 * through the view model's selectedCategory state, and each chip's selected flag is set by
 * equality against it. scrollToItemCenter measures the chip from the current LazyListState layout
 * and scrolls by the chip's distance from the viewport middle.
 */
package app.velrotia

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.activityresult2.CategoryFilterViewModel
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui2.AppTheme

/**
 * Horizontal chip row for filtering by category. The leading chip (the categories' own "전체")
 * clears the filter, and any tapped chip is scrolled toward the middle of the row.
 */
@Composable
internal fun VelroTiaFilters(
    state: CategoryFilterViewModel,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    scope: CoroutineScope = rememberCoroutineScope(),
) {
    // Both flows are collected as Compose state, so a new list or a new selection recomposes the
    // row.
    val categories by state.categories.collectAsState()
    val selectedCategory by state.selectedCategory.collectAsState()

    // derivedStateOf changes isEmpty only when emptiness flips. With an empty list nothing is
    // emitted, not even the background or the padding.
    val isEmpty by remember { derivedStateOf { categories.isEmpty() } }
    if (isEmpty) return

    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .background(color = AppTheme.colors.background, shape = RectangleShape)
            .padding(vertical = 12.dp)
            .sentryTag("VelroTiaFilters"),
        state = listState,
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The categories start with the view model's own "전체" item (sno -1), so each chip's list index is its
        // category index.
        itemsIndexed(categories) { index, category ->
            CategoryChip(
                text = category.name,
                selected = selectedCategory == category,
                onClick = {
                    scope.launch {
                        // The scroll runs in its own coroutine, so selectCategory below is called
                        // at once rather than after the animation.
                        scrollToItemCenter(listState, index)
                    }
                    state.selectCategory(category)
                },
            )
        }
    }
}

/**
 * Only chips that are currently laid out on screen are scrolled; for any other index the function
 * returns without moving the list.
 */
suspend fun scrollToItemCenter(
    listState: LazyListState,
    index: Int
) {
    val layoutInfo = listState.layoutInfo
    val layoutInfoVisibleItemsInfo = layoutInfo.visibleItemsInfo
    val viewportWidth = layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset

    // Only scroll when the item is currently visible
    val item = layoutInfoVisibleItemsInfo.find { it.index == index }
    if (item != null) {
        // Example: a viewport of 360 and an item at offset 300 with size 80 give center 180,
        // itemCenter 340 and scrollDiff 160, so the row scrolls 160px forward. A negative diff
        // scrolls back. Integer division drops odd halves.
        val center = viewportWidth / 2
        val itemCenter = item.offset + item.size / 2
        val scrollDiff = itemCenter - center

        // The scroll stops at the list's bounds, so chips near either end may not reach the
        // centre.
        listState.animateScrollBy(scrollDiff.toFloat())
    }
}
