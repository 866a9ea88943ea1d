/*
 * Handles a radio item by jumping the filter row to it without animation, deselecting it in the
 * goods list view and setting the selected flag to true.
 */
package app.goods2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.goods.carousel.GoodsListView
import com.meltatec.feature.commerce.domain.dto.component.filter.FilterRadio
import com.meltatec.feature.commerce.domain.dto.component.filter.RadioFilterItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 라디오 선택 동기화 처리 */
internal class RadioFilterSelectLambda(
    private val filterRadio: FilterRadio,
    private val scope: CoroutineScope,
    private val viewModel: GoodsListView,
    private val listState: LazyListState,
    private val selectedState: MutableState<Boolean>,
) : (RadioFilterItem) -> Unit {
    override fun invoke(item: RadioFilterItem) {
        // indexOf returns -1 for an unknown item, and coerceAtLeast turns that -1 into position 0.
        val index = filterRadio.possibleItems.indexOf(item).coerceAtLeast(0)
        // The launched jump does not block the deselect and the flag update that follow.
        scope.launch { listState.scrollToItem(index, 0) }
        viewModel.deselectRadio(item)
        // This is set to true on every call, even after a deselect.
        selectedState.value = true
    }
}
