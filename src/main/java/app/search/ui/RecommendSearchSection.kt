/*
 * Shows recommended search keywords as a dismissible tooltip over a horizontally scrolling row of
 * keyword chips, or nothing at all when the list is empty. Tags are passed as a lambda and read
 * inside each composable, and the row jumps back to its first chip whenever the list changes.
 */
package app.search.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ably.domain.dto.SearchKeyword
import com.garlatec.android.R

@Composable
fun RecommendSearchSection(
    tags: () -> List<SearchKeyword.Recommend>,
    onClick: (SearchKeyword.Recommend) -> Unit,
    onClickTooltip: () -> Unit,
    modifier: Modifier,
) {
    // With an empty list, neither the tooltip nor the chips appear.
    if (tags().isNotEmpty()) {
        Column(modifier = modifier.fillMaxWidth()) {
            RecommendedSearchTooltip(
                onDismiss = onClickTooltip,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            )
            RecommendSearchTags(
                tags = tags,
                onClick = onClick,
                modifier = Modifier.padding(bottom = 12.dp),
            )
        }
    }
}

@Composable
fun RecommendSearchTags(
    tags: () -> List<SearchKeyword.Recommend>,
    onClick: (SearchKeyword.Recommend) -> Unit,
    modifier: Modifier,
) {
    val listState = rememberLazyListState()
    // Runs once while in composition; snapshotFlow emits the first list and then only lists
    // unequal to the previous one, and each emission scrolls to index 0.
    LaunchedEffect(Unit) {
        snapshotFlow { tags() }.collect { listState.scrollToItem(0) }
    }
    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each chip passes its own tag, so onClick receives the whole Recommend item rather than
        // only its keyword text.
        items(tags()) { item ->
            SearchKeywordChip(
                value = item.keyword,
                onClick = { onClick(item) },
            )
        }
    }
}

@Composable
fun RecommendedSearchTooltip(
    onDismiss: () -> Unit,
    modifier: Modifier,
) {
    TooltipInfoBox(
        text = stringResource(R.string.search_suggestion_tooltip_message),
        contentPadding = PaddingValues(start = 12.dp),
    ) {
        // Only this Box, with the given padding, reacts to taps and calls onDismiss.
        Box(modifier = modifier.clickable(onClick = onDismiss))
    }
}
