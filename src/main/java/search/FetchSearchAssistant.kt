/*
 * Fetches the search assistant for a keyword and stores it as the view model's selected query.
 */
package search

import oj.SearchViewModel
import analytics3.AutoCompleteType
import com.meltatec.feature.ably.domain.entity.search.SearchAssistant

class FetchSearchAssistant(
    private val viewModel: SearchViewModel,
    private val source: AutoCompleteType,
    private val keyword: String
) {

    suspend operator fun invoke() {
        // No assistant is requested for the original spelling.
        val assistant =
            if (source == AutoCompleteType.SPELL_ORIGINAL) null else viewModel.searchKeywordRepository.changeUser(keyword) as SearchAssistant?
        viewModel.selectedQuery.value = assistant
    }
}
