/*
 * Renders the recent-search section: a header row with a title and edit controls, above a
 * height-capped lazy list of keyword chips split into rows of five. RecentlySearchTagsSection
 * builds the header through EditButton and the list through RecentlySearchTags. RecentlySearchTags
 * hands the tags to RecentTagsChunkedContent, which adds one lazy item per row, and
 * SearchTabContent draws each row. The deletable lambda is shared by both parts: it picks which
 * header buttons appear and whether a tapped chip is deleted or searched.
 */
package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garlatec.android.R
import app.ui.clickableThrottle
import app.ui2.AppTheme

/**
 * Draws one row of the chunked tags as a horizontally scrolling strip; index must be a valid
 * position in rows, or rows[index] throws.
 */
@Composable
internal fun SearchTabContent(
    rows: List<List<String>>,
    index: Int,
    onTagClick: (String) -> Unit
) {
    // Cached until rows or index changes, so recompositions with the same inputs reuse the same
    // row list.
    val rowItems = remember(rows, index) { rows[index] }

    // The first row gets 5dp top padding and later rows 14dp, in addition to the list's 8dp item
    // spacing.
    Row(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = if (index == 0) 5.dp else 14.dp,
                end = 16.dp
            )
            .horizontalScroll(rememberScrollState())
    ) {
        // Every chip but the last gets 8dp end padding, so a row of three tags gives 8dp, 8dp,
        // 0dp. Chips hide the close icon and get a no-op delete callback, so taps reach the caller
        // only through onTagClick.
        rowItems.mapIndexed { tagIndex, tag ->
            key("${rows.joinToString("_")}_$index") {
                IssueKeywordBox(
                    modifier = Modifier.padding(end = if (tagIndex != rowItems.lastIndex) 8.dp else 0.dp),
                    text = tag,
                    shouldShowCloseIcon = false,
                    onClick = { onTagClick(tag) },
                    onClickDelete = {}
                )
            }
        }
    }
}

/**
 * deletable is a lambda called during composition, so the buttons shown follow whatever state it
 * reads.
 */
@Composable
internal fun EditButton(
    modifier: Modifier,
    deletable: () -> Boolean,
    onClickDeleteAllRecent: () -> Unit,
    onClickDelete: (String) -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // In delete mode the row shows delete-all, a 1dp by 20dp divider and a close button;
        // otherwise it shows only an edit button. The close and edit buttons both call
        // onClickDelete with the same argument.
        if (deletable()) {
            Text(
                text = stringResource(id = R.string.delete_all_search),
                color = AppTheme.getSemanticColor().textSecondary,
                style = AppTheme.typography.label,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .clickableThrottle(false, onClickDeleteAllRecent)
                    .padding(8.dp),
            )
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(20.dp)
                    .background(AppTheme.getSemanticColor().divider, RectangleShape)
            )
            Text(
                text = stringResource(id = R.string.close),
                color = AppTheme.getSemanticColor().textSecondary,
                style = AppTheme.typography.label,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .clickableThrottle(false) { onClickDelete("") }
                    .padding(8.dp),
            )
        } else {
            Text(
                text = stringResource(id = R.string.edit),
                color = AppTheme.getSemanticColor().textSecondary,
                style = AppTheme.typography.label,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .clickableThrottle(false) { onClickDelete("") }
                    .padding(8.dp),
            )
        }
    }
}

/**
 * tags and deletable are passed as lambdas and called only where needed: in the scroll effect,
 * while building the list content, and inside the chip click handler.
 */
@Composable
fun RecentlySearchTags(
    tags: () -> List<String>,
    deletable: () -> Boolean,
    onClick: (String, Int) -> Unit,
    onDeleteRecent: (String) -> Unit,
    modifier: Modifier,
) {
    val listState = rememberLazyListState()

    // Scroll back to the first row whenever the tags change.
    LaunchedEffect(Unit) {
        // snapshotFlow emits the first value when collection starts and afterwards only values not
        // equal to the previous one. The list therefore also jumps to the top when first shown,
        // and a new but equal list does not scroll it.
        snapshotFlow { tags() }.collect { listState.scrollToItem(0) }
    }

    // The section sits in the search screen's scrolling column, so the list gets a bounded height
    // (two rows of five keywords fit: at most 10 are kept).
    LazyColumn(
        state = listState,
        modifier = modifier.heightIn(max = 240.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // RecentTagsChunkedContent is a function object applied to this LazyListScope, adding one
        // item per row of five tags.
        RecentTagsChunkedContent(
            tags(),
            onTagClick = { tag ->
                if (deletable()) {
                    onDeleteRecent(tag)
                } else {
                    // indexOf returns the first match: with tags a, b, a, tapping the second a
                    // reports index 0.
                    onClick(tag, tags().indexOf(tag))
                }
            }).invoke(this)
    }
}

/**
 * onClickDelete and onClickDeleteAllRecent reach only the header buttons, while onClick and
 * onDeleteRecent reach only chip taps.
 */
@Composable
fun RecentlySearchTagsSection(
    tags: () -> List<String>,
    deletable: () -> Boolean,
    onClick: (String, Int) -> Unit,
    onClickDelete: (String) -> Unit,
    onDeleteRecent: (String) -> Unit,
    onClickDeleteAllRecent: () -> Unit,
    modifier: Modifier
) {
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // SpaceBetween pushes the title to the start and the edit controls to the end.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp)
        ) {
            Text(text = stringResource(R.string.title_recent_search),
                style = AppTheme.typography.title,
                modifier = Modifier.padding(start = 16.dp))

            EditButton(
                modifier = Modifier.padding(end = 8.dp),
                deletable = deletable,
                onClickDeleteAllRecent = onClickDeleteAllRecent,
                onClickDelete = onClickDelete
            )
        }

        RecentlySearchTags(
            tags           = tags,
            deletable      = deletable,
            onClick        = onClick,
            onDeleteRecent = onDeleteRecent,
            modifier       = Modifier.fillMaxWidth().padding(bottom = 12.dp)
        )
    }
}
