/*
 * Handles a tap on a recommended keyword. It always tracks the keyword first, then either
 * navigates to its deeplink or submits it as a RECOMMEND search.
 */
package search.ui

import com.meltatec.feature.ably.domain.dto.SearchKeyword
import analytics3.AutoCompleteType
import app.navigation.NavigationRequest
import analytics.AnalyticsParam
import oj.SearchViewModel

public class RecommendKeywordClickHandler(private val receiver: SearchViewModel) :
    (SearchKeyword.Recommend) -> Unit {
      override operator fun invoke(keyword: SearchKeyword.Recommend): Unit {
    // The click index comes from keyword.index, not from a position passed by the list.
    receiver.trackSearchKeyword(
      keyword = keyword.query,
      type = AutoCompleteType.RECOMMEND,
      extras = mapOf(AnalyticsParam.CLICK_INDEX to keyword.index)
    )
    // A non-null deepLink means navigation replaces the search; only a null deepLink leads to
    // submitSearch.
    keyword.deepLink?.also {
      receiver.screenContext.navigate(NavigationRequest.fromDeeplink(it))
    } ?: receiver.submitSearch(keyword = keyword.query, type = AutoCompleteType.RECOMMEND)
  }

    }
