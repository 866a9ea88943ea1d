/*
 * Fills a lazy row with one checkbox filter cell per entry of filters.filterItemList. Each cell's
 * content comes from CheckboxFilterItem, and clicks are forwarded to onItemClick.
 */
package app.filter.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.meltatec.feature.ably.domain.dto.component.item.CheckboxFilters
import com.meltatec.util.entity.logging.LoggableItem

/**
 * Implementing Function1 lets an instance be passed wherever a LazyListScope content lambda is
 * expected.
 */
public class CheckboxFiltersRowContent(private val filters: CheckboxFilters, private val onItemClick:
    (LoggableItem<CheckboxFilters.Filter>) -> Unit) : Function1<LazyListScope, Unit> {
      override operator fun invoke(lazyRow: LazyListScope): Unit {
    // The list is read once per invocation, so count and the cell lookups index the same list.
    val filterItemList = filters.filterItemList
    // A null key makes the lazy row key items by position, and contentType is derived per index by
    // FilterContentTypeMapper.
    lazyRow.items(
      count = filterItemList.size,
      key = null,
      contentType = FilterContentTypeMapper(filterItemList, FilterNullContentType),
      itemContent = { index ->
        CheckboxFilterItem(filterItemList, onItemClick)(this, index)
      }
    )
  }

    }
