/*
 * Loads keywords associated with the typed keyword from the repository, publishes them on the view
 * model and logs a display event when any were found. The repository result is destructured into
 * an optional associated keyword and the list of related queries.
 */
package search

import oj.SearchViewModel
import analytics3.AutoCompleteType
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.domain.dto.SearchKeyword
class FetchAssociatedKeywords(
    private val viewModel: SearchViewModel,
    private val keyword: String,
    private val source: AutoCompleteType
) {

    suspend operator fun invoke() {
        val (associatedKeyword, keywords) = viewModel.searchKeywordRepository.updateUser(keyword, source.name) as Pair<String?, List<SearchKeyword.RelatedQuery>>
        with(viewModel) {
            // Assigned even when the list is empty, so an earlier list is replaced.
            recentQueries.value = keywords
            if (keywords.isNotEmpty()) {
                // The logged keyword falls back to the typed one when no associated keyword comes
                // back. The logged list and count are read from recentQueriesFlow after the
                // assignment above.
                screenContext.tracker.trackEventObject(
                    event = AnalyticsEvent.DISPLAY_ASSOCIATED_SEARCH_KEYWORD,
                    params = mapOf(
                        AnalyticsParam.SEARCH_KEYWORD to (associatedKeyword ?: keyword),
                        AnalyticsParam.ASSOCIATED_KEYWORD to recentQueriesFlow.value.map { it.displayKeyword },
                        AnalyticsParam.ASSOCIATED_KEYWORD_COUNT to recentQueriesFlow.value.size,
                        AnalyticsParam.POSITION to "TOP"
                    )
                )
            }
        }
    }
}
