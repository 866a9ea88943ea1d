/*
 * Forwards a search query downstream only when its query text is non-empty, after casting every
 * value to SearchQuery.
 */
package app.search.filter

import kotlinx.coroutines.flow.FlowCollector
import oj.SearchViewModel

internal class NonEmptyQueryFilter<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as SearchViewModel.SearchQuery
        if (value.query.isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
