package search.ui

import com.meltatec.feature.ably.domain.entity.search.SearchBeautyKeyword
import analytics3.AutoCompleteType
import app.navigation.NavigationRequest
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import oj.SearchViewModel

/**
 * Keywords with a deep link only log the icon click and navigate. Keywords without one are tracked
 * and searched like a typed query.
 */
public class BeautyKeywordClickHandler(private val receiver: SearchViewModel) :
    (Int, SearchBeautyKeyword) -> Unit {
      override operator fun invoke(index: Int, `item`: SearchBeautyKeyword): Unit {
        item.deeplink?.also {
      // 딥링크 지정한 항목의 클릭만 `click_event_icon` 전송
      receiver.screenContext.retainedState.trackEventWithDefaults(
        event = AnalyticsEvent.CLICK_EVENT_ICON,
        params = mapOf(
          AnalyticsParam.CTA_NAME to item.name,
          AnalyticsParam.DEEPLINK to it
        )
      )
      receiver.navigate(NavigationRequest.fromDeepLink(it))
    } ?: item.query.also {
      receiver.trackSearchKeyword(
        keyword = it,
        autoCompleteType = AutoCompleteType.BEAUTY_RECOMMEND,
        addAnalyticsParams = mapOf(AnalyticsParam.CLICK_INDEX to index)
      )
      receiver.submitSearch(query = it, type = AutoCompleteType.BEAUTY_RECOMMEND)
    }
  }

    }
