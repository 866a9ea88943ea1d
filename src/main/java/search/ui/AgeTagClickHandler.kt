/*
 * Handles a tap on an age tag by recording two analytics events: a tracked event with the tag's
 * name as AGE_GROUP, then a search-keyword track for the tag.
 */
package search.ui

import com.meltatec.feature.ably.domain.dto.AgeTag
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import search.AgeFilterViewModel

public class AgeTagClickHandler(private val receiver: AgeFilterViewModel) :
    (AgeTag) -> Unit {
  override operator fun invoke(tag: AgeTag): Unit {
    receiver.screenContext.retainedState.track(
      event = AnalyticsEvent.CLICK_POPULAR_SEARCH_KEYWORD_AGE_FILTER,
      params = mapOf(AnalyticsParam.AGE_GROUP to tag.name)
    )

    // No search is submitted here; the tap only records the tag as a keyword.
    receiver.trackSearchKeyword(keyword = tag)
  }
}
