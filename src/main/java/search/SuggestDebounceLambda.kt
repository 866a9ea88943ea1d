/*
 * Turns typed text into suggestion lookups: after 100 ms without new text, the query is stored as
 * typed text and sent with the current delivery type. collectLatest cancels an unfinished lookup
 * when newer text arrives, so only the latest query's result can reach suggesterList.
 */
package search

import com.garlatec.android.domain.dto.search.SuggesterList
import oj.SearchViewModel
import com.garlatec.android.util.exception.ResponseKnownException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import timber.log.Timber

internal class SuggestDebounceLambda(

    private val viewModel: SearchViewModel
) {
    suspend operator fun invoke() {
        // Only texts that differ from the currently typed text are looked up
        viewModel.textEvents.filter { it != viewModel.typedText.value }
            .debounce(100)
            .collectLatest { query ->
                viewModel.typedText.value = query
                // Empty text keeps the referrer query's type but clears its text.
                if (query.isEmpty()) {
                    viewModel.referrerQuery.value = SearchViewModel.SearchQuery(
                        query = query,
                        type = viewModel.referrerQuery.value.type
                    )
                }
                // Blank text, e.g. "  ", is stored as typed but starts no lookup.
                if (query.isBlank()) return@collectLatest
                try {
                    val delivery = viewModel.deliveryTypeFlow.value
                    val result = viewModel.searchKeywordRepository.linkUser(query, delivery) as SuggesterList
                    // An empty result leaves the previous suggestions in place.
                    if (!result.isEmpty()) {
                        viewModel.suggesterList.value = result
                    }
                } catch (e: ResponseKnownException) {
                    // Known response errors are only logged; other exceptions end the collection.
                    Timber.e(e)
                }
            }
    }
}
