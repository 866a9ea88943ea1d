/*
 * Routes a tap on a beauty keyword in one of two ways. If the item has a deeplink, the tap is
 * logged and the screen navigates to that deeplink. Otherwise the item's query is tracked with its
 * click index and submitted as a BEAUTY_RECOMMEND search.
 */
package search.ui

import com.meltatec.feature.ably.domain.entity.search.SearchBeautyKeyword
import analytics3.AutoCompleteType
import app.navigation.NavigationRequest
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import oj.SearchViewModel

public class BeautyKeywordClickHandler(private val receiver: SearchViewModel) :
    (Int, SearchBeautyKeyword) -> Unit {
      override operator fun invoke(index: Int, `item`: SearchBeautyKeyword): Unit {
        // also returns the non-null deeplink, so the elvis branch runs only when deeplink is null,
        // and the two paths never both run.
        item.deeplink?.also {
      // 딥링크 지정한 항목의 클릭만 `click_event_icon` 전송
      receiver.screenContext.retainedState.trackEventObjectWithDefaults(
        event = AnalyticsEvent.CLICK_EVENT_ICON,
        params = mapOf(
          AnalyticsParam.CTA_NAME to item.name,
          AnalyticsParam.DEEPLINK to it
        )
      )
      receiver.screenContext.navigate(NavigationRequest.fromDeeplink(it))
    } ?: item.query.also {
      // The click index is sent only on the search path, not on the deeplink path.
      receiver.trackSearchKeyword(
        keyword = it,
        type = AutoCompleteType.BEAUTY_RECOMMEND,
        extras = mapOf(AnalyticsParam.CLICK_INDEX to index)
      )
      receiver.submitSearch(keyword = it, type = AutoCompleteType.BEAUTY_RECOMMEND)
    }
  }

    }
