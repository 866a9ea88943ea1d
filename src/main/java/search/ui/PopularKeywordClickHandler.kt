/*
 * Tracks and submits a popular search keyword as a POPULAR search, tagging the analytics with the
 * tapped position.
 */
package search.ui

import com.meltatec.feature.ably.domain.dto.SearchKeyword
import analytics3.AutoCompleteType
import analytics.AnalyticsParam
import oj.SearchViewModel

public class PopularKeywordClickHandler(private val receiver: SearchViewModel) :
    (Int, SearchKeyword.Popular.Query) -> Unit {
      override operator fun invoke(index: Int, `item`: SearchKeyword.Popular.Query): Unit {
    // Null analyticsParams become an empty map. Because the right side of + wins, CLICK_INDEX
    // always equals index, even if analyticsParams already held that key.
    receiver.trackSearchKeyword(
      item.query,
      AutoCompleteType.POPULAR,
      (item.analyticsParams ?: emptyMap()) + mapOf(AnalyticsParam.CLICK_INDEX to index)
    )
    receiver.submitSearch(keyword = item.query, type = AutoCompleteType.POPULAR)
  }

    }
