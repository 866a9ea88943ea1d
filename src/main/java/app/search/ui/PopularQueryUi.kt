/*
 * Renders a ranked list of popular search queries under a header that shows a title, a timestamp
 * and an age-tag filter row. PopularQuerySection reads everything from a
 * PopularSearchTagListUiState, sends filter taps to onClickAgeTag and sends query taps to
 * onClickKeyword. PopularQueryList turns each query into a PopularQueryContent row, and a tap on
 * that row reports the row's position together with the query. Each row shows a RankBadge, the
 * query text cut to one line, and a RankIcon for the rank state. Nothing here holds state, so the
 * caller must pass a new uiState to change what is shown.
 */
package app.search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ably.domain.dto.AgeTag
import app.filter.ui.AgeTagFilterRow
import app.ui.anchor.RankIcon
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.meltatec.feature.ably.domain.dto.SearchKeyword
import com.garlatec.android.R
import search.PopularSearchTagListUiState
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource

@Composable
fun PopularQueryList(
    items: List<SearchKeyword.Popular.Query>,
    onClick: (Int, SearchKeyword.Popular.Query) -> Unit,
    modifier: Modifier = Modifier
) {
    // The 170dp bottom padding adds a fixed gap below the last row whatever the list length, so
    // even an empty list takes that height.
    Column(
        modifier = modifier.padding(bottom = 170.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The index passed to onClick is the zero-based position in items, not query.rank. For a
        // list ranked 1 to 10, a tap on the first row reports 0.
        items.forEachIndexed { index, item ->
            PopularQueryContent(
                query = item,
                modifier = Modifier.clickableThrottle(true) { onClick(index, item) }
            )
        }
    }
}

@Composable
fun PopularQueryContent(
    query: SearchKeyword.Popular.Query,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp)
) {
    // The caller's modifier, which carries the click handler, comes before the padding, so the
    // clickable area includes the padding. The row gets the query text as its content description,
    // while mergeDescendants = false leaves the children's own semantics separate.
    Column(
        modifier = modifier
            .semantics(mergeDescendants = false) { contentDescription = query.query }
            .padding(contentPadding),
        verticalArrangement = Arrangement.spacedBy(space = 12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(space = 12.dp)
        ) {
            RankBadge(
                rank = query.rank,
            )
            Text(
                modifier = Modifier.weight(1f),
                text = query.query,
                style = AppTypography.body2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            RankIcon(
                modifier = Modifier.size(16.dp),
                rankState = query.rankState
            )
        }
    }
}

@Composable
fun RankBadge(
    rank: Int,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.padding(horizontal = 6.dp, vertical = 0.dp),
        contentAlignment = Alignment.Center
    ) {
        // Invisible placeholder so the badge always reserves the width of two digits
        Text(
            text = "10",
            modifier = Modifier.alpha(0f),
            style = AppTypography.subtitle1
        )
        // The visible rank is centred over the placeholder. A single digit such as 7 sits centred
        // in two-digit width, and a rank of 100 or more widens the box beyond it.
        Text(
            text = rank.toString(),
            style = AppTypography.subtitle1
        )
    }
}

@Composable
fun PopularQuerySection(
    uiState: PopularSearchTagListUiState,
    onClickAgeTag: (AgeTag) -> Unit,
    onClickKeyword: (Int, SearchKeyword.Popular.Query) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.title_top_search),
                color = AppTheme.semanticColor.textPrimary,
                style = AppTypography.subtitle1
            )
            Text(
                text = uiState.timestamp,
                color = AppTheme.semanticColor.textSecondary,
                style = AppTypography.caption1
            )
        }
        AgeTagFilterRow(
            filters = uiState.filters,
            tag = uiState.selectedFilterTag,
            onClick = onClickAgeTag,
            modifier = Modifier.padding(bottom = 12.dp)
        )
        PopularQueryList(
            modifier = Modifier,
            items = uiState.queries,
            onClick = onClickKeyword
        )
    }
}
