/*
 * Immutable UI state holding the age-filter tags, the selected tag, a timestamp string and the
 * popular queries.
 */
package search

import com.meltatec.feature.ably.domain.dto.AgeTag
import com.meltatec.feature.ably.domain.dto.SearchKeyword

data class PopularSearchTagListUiState(
    val filters: List<AgeTag>,
    val selectedFilterTag: AgeTag?,
    val timestamp: String,
    val queries: List<SearchKeyword.Popular.Query>
) {

    /**
     * Empty start: no tags, none selected, empty timestamp, no queries.
     */
    constructor() : this(
        filters = listOf(),
        selectedFilterTag = null,
        timestamp = "",
        queries = listOf()
    )
}
