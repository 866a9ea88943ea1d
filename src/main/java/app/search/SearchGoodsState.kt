/*
 * Immutable value holding the search screen's filters, filter selection, search-bar flag and query
 * text.
 */
package app.search

import com.meltatec.feature.commerce.domain.entity.calvano.CalvaNoFilter

data class SearchGoodsState(
    val filters: List<CalvaNoFilter>,
    val selectedFilterSno: Long?,
    val showSearchBar: Boolean,
    val query: String,
)
