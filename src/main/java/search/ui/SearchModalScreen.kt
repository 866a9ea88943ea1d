/*
 * Renders a fixed-height search sheet with rounded top corners: a search bar bound to the view
 * model's query and placeholder, then either live suggestions or, when there are none, the keyword
 * sections. Every flow is read with collectAsStateWithLifecycle, and all edits, submits and taps
 * go back to the view model.
 */
package search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui2.AppTheme
import search.SearchSuggestViewModel
import app.search.ui.RecentKeywordSection
import app.search.ui.RecommendKeywordSection
import app.search.ui.SearchBarSection
import app.search.ui.SuggesterViews
import com.garlatec.android.domain.dto.search.SuggesterList
import com.meltatec.feature.ably.domain.dto.SearchKeyword

@Composable
internal fun SearchModalScreen(
    viewModel: SearchSuggestViewModel,
    onClickCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(1f)
            .height(373.dp)
            .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
            .background(color = AppTheme.colors.white, shape = RectangleShape)
    ) {
        val placeholders by viewModel.bannerTitle.collectAsStateWithLifecycle()
        val query by viewModel.searchQueryState.collectAsStateWithLifecycle()

        // The text and placeholder are passed as lambdas, so the state is read where the bar calls
        // them rather than in this column.
        SearchBarSection(
            getText = { query },
            searchPlaceholder = { placeholders },
            onTextChanged = viewModel::updateQuery,
            onSearch = viewModel::onSearch,
            onClickCancel = onClickCancel,
            modifier = Modifier)

        val suggesterKeywords = viewModel.suggesterListState.collectAsStateWithLifecycle()
        // derivedStateOf reduces the list to a boolean, so this branch recomposes only when it
        // flips between empty and non-empty.
        val isSuggester by remember { derivedStateOf { suggesterKeywords.value.isNotEmpty() } }
        if (isSuggester) {
            // The click index comes from indexOf on the current list: a duplicate keyword reports
            // its first position, and a keyword no longer present reports -1.
            SuggesterViews.renderSuggesterList(
                suggesterList = SuggesterList(emptyList(), suggesterKeywords.value),
                onSuggesterClick = { viewModel.onClickSuggesterKeyword(it, suggesterKeywords.value.indexOf(it)) },
                modifier = Modifier
                    .weight(1f),
            )
        } else {
            // popularKeywords feeds the recent section; each string is wrapped as
            // SearchKeyword.Recent, with the mapping redone only when the list changes.
            val recent = viewModel.popularKeywords.collectAsStateWithLifecycle()
            RecentKeywordSection(
                recentKeywordList = remember { derivedStateOf { recent.value.map { SearchKeyword.Recent(it) } } },
                onClickRecentKeyword = { viewModel.onClickRecentKeyword(it.keyword) },
                modifier = Modifier,
            )
            val keywords = viewModel.recentKeywords.collectAsStateWithLifecycle()
            // The recommend keyword section is left out entirely when the list is empty.
            if (keywords.value.isNotEmpty()) {
                // The whole list is passed as the only element of an outer list.
                RecommendKeywordSection(
                    recommendKeywordList = listOf(keywords.value),
                    onClickRecommendKeyword = viewModel::onClickRecommendKeyword,
                    modifier = Modifier,
                )
            }
        }
    }
}
