package com.garlatec.android.domain.dto.search

import com.garlatec.android.domain.dto.SearchKeyword

data class SuggesterList(
    val linkedSuggesters: List<SearchKeyword.Suggester.LinkSuggester>,
    val querySuggesters: List<SearchKeyword.Suggester.QuerySuggester>,
) {
    /**
     * True only when both link and query suggester lists are empty.
     */
    fun isEmpty(): Boolean = linkedSuggesters.isEmpty() && querySuggesters.isEmpty()
}
