/*
 * Fills a lazy row with one entry per possible item of a radio filter, with no item keys. Both the
 * content type and the item content look up entries by index in the same possibleItems list. The
 * selection state, both callbacks, the radio state, the filter and the row actions all go into
 * each entry's content.
 */
package app.ui.filter

import app.filter.state2.RadioFilterState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.meltatec.feature.commerce.domain.dto.component.filter.FilterRadio
import com.meltatec.feature.commerce.domain.dto.component.filter.RadioFilterItem

/**
 * 라디오 필터 아이템 LazyRow 구현부
 */
internal class RadioFilterLazyRow(
    private val filterRadio: FilterRadio,
    private val onItemSelect: (RadioFilterItem) -> Unit,
    private val selectedState: State<RadioFilterItem?>,
    private val onValueChange: (RadioFilterItem) -> Unit,
    private val radioState: RadioFilterState,
    private val rowActions: RadioChipType,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyScope: LazyListScope) {
        val items = filterRadio.possibleItems
        lazyScope.items(
            count = items.size,
            key = null,
            contentType = RadioItemContentType(items, NullLambda),
            itemContent = RadioItemListContent(items, onItemSelect, selectedState, onValueChange, radioState, filterRadio, rowActions),
        )
    }
}
