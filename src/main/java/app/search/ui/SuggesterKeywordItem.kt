/*
 * Adds one row per suggester keyword to a lazy list, each a button whose click reports the keyword
 * together with a ClickSuggestion log entry.
 */
package app.search.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ably.domain.dto.SearchKeyword
import java.util.UUID

fun LazyListScope.SuggesterKeywordItem(
    suggesterKeywords: List<SearchKeyword.Suggester>,
    onClickKeyword: (SearchActionLog.ClickSuggestion, SearchKeyword.Suggester) -> Unit,
) {
    // Items are addressed by position, so index is the keyword's place in the list; for example,
    // the third suggestion logs index 2.
    items(
        count = suggesterKeywords.size,
    ) { index ->
        val suggesterKeyword = suggesterKeywords[index]

        // A new random UUID is made on each click, so clicking the same suggestion twice logs two
        // different searchQueryId values.
        A_Button(
            modifier = Modifier
                .height(44.dp)
                .padding(horizontal = 16.dp),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp),
            onClick = {
                onClickKeyword(
                    SearchActionLog.ClickSuggestion(
                        searchQueryId = UUID.randomUUID().toString(),
                        index = index,
                        keyword = suggesterKeyword.keyword,
                    ),
                    suggesterKeyword,
                )
            },
        ) {
            SuggesterHighlightText(suggesterKeyword)
        }
    }
}
