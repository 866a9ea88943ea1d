/*
 * Lists the suggester keywords in a LazyColumn on the theme background and passes each click, with
 * its log entry, to the caller.
 */
package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.meltatec.feature.ably.domain.dto.SearchKeyword

@Composable
fun SuggesterKeywordSection(
    suggesterKeywordList: State<List<SearchKeyword.Suggester>>,
    onClickSuggesterKeyword: (SearchActionLog.ClickSuggestion, SearchKeyword.Suggester) -> Unit,
    modifier: Modifier,
) {
    LazyColumn(
        modifier = modifier
            .background(
                color = GarlatecTheme.colors.background,
            ),
    ) {
        // Reading value inside the list content makes the column refresh when the State changes,
        // and an empty list leaves only the background.
        SuggesterKeywordItem(
            suggesterKeywords = suggesterKeywordList.value,
            onClickKeyword = onClickSuggesterKeyword,
        )
    }
}
