package app.assembly

import com.meltatec.feature.ably.domain.dto.SearchKeyword

/**
 * Looks up the recent search keyword and applies it as the search keyword filter.
 */
class RecentKeywordLoadJob(private val owner: ComponentScreenViewModel) {
    suspend operator fun invoke() {
        // When there is no recent keyword, the filter is still set, holding a null keyword.
        owner.putFixedFilter(
            key = "FILTER_SEARCH_KEYWORD",
            value = mapOf(
                "recently_search_keyword" to
                    (owner.searchKeywordCycleUseCase.nextRecentKeyword() as SearchKeyword.Recent?)?.keyword
            )
        )
    }
}
