package com.garlatec.android.domain.dto.search

import com.meltatec.feature.ably.domain.dto.SearchKeyword

@com.meltatec.arch.network.RuntimeKeep
data class SuggesterList(
    val linkedSuggesters: List<SearchKeyword.Suggester>,
    val querySuggesters: List<SearchKeyword.Suggester>,
) {
    /**
     * True only when both link and query suggester lists are empty.
     */
    fun isEmpty(): Boolean = linkedSuggesters.isEmpty() && querySuggesters.isEmpty()

    /** The suggester's position in the list as shown (linked ones first), or -1 if absent. */
    fun indexOf(suggester: SearchKeyword.Suggester): Int = (linkedSuggesters + querySuggesters).indexOf(suggester)
}
