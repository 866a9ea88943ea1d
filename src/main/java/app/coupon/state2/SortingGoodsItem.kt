package app.coupon.state2

import com.meltatec.feature.commerce.domain.dto.component.item.SortingGoodsList
import com.meltatec.util.entity.logging.Logging
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import screen.ScreenContext
import action.ActionStyle
import analytics.AnalyticsEvent
import app.assembly.FilterRequest
import app.navigation.DialogEvent

/**
 * 정렬 상품 목록 아이템과 로깅 정보를 보유한다.
 */
class SortingGoodsItem @AssistedInject
internal constructor(
  @Assisted val itemId: Long,
  @Assisted val item: SortingGoodsList,
  @Assisted val logging: Logging,
  val screenContext: ScreenContext,
) {

  /**
   * Logs CLICK_SORT, then opens the sorting dialog with the query key, the current selection and
   * every option; the option picked there goes to the screen as this component's SORTING filter.
   */
  fun onClickSorting() {
    screenContext.retainedState.trackEventObjectWithDefaults(
      AnalyticsEvent.CLICK_SORT,
      params = logging.analytics,
      ablyOnlyLog = logging.ablyOnlyLog,
    )
    screenContext.emit(
      DialogEvent.ComponentActionSkinInfo(
        action = ActionStyle.SORTING_FILTER,
        args = mapOf(
          "query_key" to item.queryKey,
          "selected_item_text" to item.selectedItemText,
          "sorting_item_list" to item.possibleItems,
        ),
        onResult = { entries ->
          screenContext.dispatchAim(
            FilterRequest(FilterRequest.ComponentActionRequestType.SORTING, entries, itemId)
          )
        },
      )
    )
  }

  // Dagger supplies screenContext, so callers pass only the three @Assisted values to create.
  @AssistedFactory
  interface SortingGoodsItemFactory {
    fun create(itemId: Long, item: SortingGoodsList, logging: Logging): SortingGoodsItem
  }
}
