/*
 * Stores each passed query as the view model's current search query.
 */
package search.ui

import search.SearchSuggestViewModel

class QueryUpdater(
    private val receiver: SearchSuggestViewModel,
) : (String) -> Unit {
    override fun invoke(query: String) {
        receiver.searchQuery.value = query
    }
}
