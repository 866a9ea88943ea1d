/*
 * Wraps a downstream collector and forwards only search queries whose autocomplete type is neither
 * ASSOCIATED nor ASSOCIATED_INLINE; other queries are dropped.
 */
package app.search.filter

import analytics3.AutoCompleteType
import kotlinx.coroutines.flow.FlowCollector
import oj.SearchViewModel

internal class ExcludeAssociatedFilter<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a SearchQuery fails this cast with a ClassCastException.
        value as SearchViewModel.SearchQuery
        if (value.type !in setOf(AutoCompleteType.ASSOCIATED, AutoCompleteType.ASSOCIATED_INLINE)) {
            downstream.emit(value)
        }
    }
}
