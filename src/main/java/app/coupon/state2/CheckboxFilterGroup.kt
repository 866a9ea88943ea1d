/*
 * Holds one checkbox filter group: its id, filters and logging, plus UI state made of an expanded
 * flag and one LazyListState per filter. CheckboxFilterToggle reads these filters by index.
 */
package app.coupon.state2

import androidx.compose.foundation.lazy.LazyListState
import com.meltatec.feature.ably.domain.dto.component.item.CheckboxFilters
import com.meltatec.util.entity.logging.LoggableItem
import com.meltatec.util.entity.logging.Logging
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import screen.ScreenContext

/**
 * 체크박스형 필터 그룹.
 *
 * 펼침(expanded) 상태와 각 필터 LazyListState 를 보유.
 */
internal class CheckboxFilterGroup @AssistedInject constructor(
  @Assisted val groupId: Long,
  @Assisted val filters: List<LoggableItem<CheckboxFilters>>,
  @Assisted val logging: Logging,
  val screenContext: ScreenContext,
) {
  var expanded = false

  /**
   * Built once with one state per filter, each at item 0 and offset 0, so filterStates[i] scrolls
   * the row for filters[i].
   */
  val filterStates = ArrayList<LazyListState>(filters.size).also { list ->
    repeat(filters.size) {
      list += LazyListState(0, 0)
    }
  }

  @AssistedFactory
  interface CheckboxFilterGroupFactory {
    fun create(
      groupId: Long,
      filters: List<LoggableItem<CheckboxFilters>>,
      logging: Logging,
    ): CheckboxFilterGroup
  }
}
