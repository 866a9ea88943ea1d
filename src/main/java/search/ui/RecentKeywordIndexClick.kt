/*
 * Handles a tap on a recent keyword at a list position: it tracks a RECENT event carrying the
 * position as CLICK_INDEX, then submits the keyword's query as a search.
 */
package search.ui

import com.meltatec.feature.ably.domain.dto.SearchKeyword
import analytics3.AutoCompleteType
import analytics.AnalyticsParam
import oj.SearchViewModel

internal class RecentKeywordIndexClick(
    private val receiver: SearchViewModel,
) : (Int, SearchKeyword.Recent) -> Unit {
    override fun invoke(index: Int, keyword: SearchKeyword.Recent) {
        receiver.trackSearchKeyword(
            keyword = keyword.query,
            type = AutoCompleteType.RECENT,
            extras = mapOf(
                AnalyticsParam.CLICK_INDEX.bindTo(index),
            ),
        )
        receiver.submitSearch(keyword = keyword.query, type = AutoCompleteType.RECENT)
    }
}
