/*
 * Shows the recent-search section only when there is at least one recent keyword: a localized
 * title, then a horizontally scrolling row of RecentKeywordItem buttons. The State is read in two
 * places: an emptiness check wrapped in derivedStateOf, and a list read inside the row's content.
 */
package app.search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.meltatec.feature.ably.domain.dto.SearchKeyword
import com.garlatec.android.R

@Composable
fun RecentKeywordSection(
    recentKeywordList: State<List<SearchKeyword.Recent>>,
    onClickRecentKeyword: (SearchKeyword.Recent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The remembered derivedStateOf recomputes isNotEmpty when the list changes, but it recomposes
    // this body only when the Boolean flips. For example, going from 3 to 4 keywords leaves
    // hasRecentKeyword true and recomposes nothing here, while going from 1 to 0 does.
    val hasRecentKeyword by remember {
        derivedStateOf {
            recentKeywordList.value.isNotEmpty()
        }
    }
    // With an empty list nothing is emitted: no title, no row and no padding.
    if (hasRecentKeyword) {
        Column(modifier = modifier) {
            Text(
                text = stringResource(id = R.string.title_recent_search),
                style = AppTypography.subtitle1,
                color = AppTheme.getSemanticColor().titleText,
                modifier = Modifier.padding(16.dp)
            )
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                content = {
                    val list = recentKeywordList.value
                    items(list.size, itemContent = RecentKeywordItem(list, onClickRecentKeyword))
                }
            )
        }
    }
}
