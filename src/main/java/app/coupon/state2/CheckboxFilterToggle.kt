/*
 * Handles one checkbox tap inside a CheckboxFilterGroup. It rebuilds the selection for every query
 * key in the group, flipping only the tapped filter, then sends that selection as a CHECKBOX
 * FilterRequest tagged with the group id. It also logs APPLY_CHECKBOX_FILTER. The tapped item's
 * isSelected still holds the state from before the tap.
 */
package app.coupon.state2

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.assembly.FilterRequest
import com.meltatec.feature.ably.domain.dto.component.item.CheckboxFilters
import com.meltatec.util.entity.logging.LoggableItem

/**
 * 개별 체크박스 필터 토글 이벤트.
 * [FilterRequest] 를 보내고 체크박스 필터 적용 [AnalyticsEvent] 를 기록한다.
 */
internal class CheckboxFilterToggle(
  private val owner: CheckboxFilterGroup,
  private val index: Int,
  private val toggledItem: LoggableItem<CheckboxFilters.Filter>,
) {
  fun onToggle() = with(owner) {
    with(screenContext) {
      val queryName = filters[index].item.queryName
      val currentFilter = toggledItem.item
      // Filters that share a queryName are merged into one key. For example, if the key "color"
      // has red selected and blue is tapped while unselected, the result is color to [red, blue].
      val selected = filters.asSequence()
        .map { it.item }
        .groupBy { it.queryName }.mapValues { it.value.flatMap { it.filterItemList.map { it.item } } }
        .map { (k, v) ->
          val selected = v.filter { it.isSelected }
          k to when (k) {
            queryName -> {
              if (currentFilter.isSelected) {
                // Removal works by equality, so it drops every selected entry equal to the tapped
                // filter.
                selected - currentFilter
              } else {
                selected + currentFilter
              }
            }

            else -> selected
          }
        }.toMap()
      // Only each filter's queryValue is sent, grouped by queryName.
      dispatchAim(
        FilterRequest(
          FilterRequest.ComponentActionRequestType.CHECKBOX,
          selected.map { (k, v) -> k to v.map { it.queryValue } }.toMap(),
          owner.groupId,
        ),
      )

      // The tapped item's logging is combined with its group entry's logging, and the group's
      // logging is added on top below.
      val itemLogging = toggledItem.logging + filters[index].logging
      // The counts and lists reflect the selection after the tap, taken across all keys.
      tracker.trackEventObjectWithDefaults(
        event = AnalyticsEvent.APPLY_CHECKBOX_FILTER,
        params = owner.logging.analytics.orEmpty() + itemLogging.analytics.orEmpty() + mapOf(
          AnalyticsParam.IS_SELECTED.of(!currentFilter.isSelected),
          AnalyticsParam.CHECKBOX_FILTER_COUNT.of(selected.values.flatten().size),
          AnalyticsParam.CHECKBOX_LIST.of(selected.values.flatten().map { it.text }),
          AnalyticsParam.CHECKBOX_SNO_LIST.of(selected.values.flatten().map { it.queryValue }),
        ),
        ablyOnlyLog = owner.logging.ablyOnlyLog.orEmpty() + itemLogging.ablyOnlyLog.orEmpty() + mapOf(
          AnalyticsParam.IS_SELECTED.of(!currentFilter.isSelected),
          AnalyticsParam.CHECKBOX_FILTER_COUNT.of(selected.values.flatten().size),
          AnalyticsParam.CHECKBOX_LIST.of(selected.values.flatten().map { it.text }),
          AnalyticsParam.CHECKBOX_SNO_LIST.of(selected.values.flatten().map { it.queryValue }),
        ),
      )
    }
  }
}
