/*
 * Jumps the filter row, without animation, to the item whose queryValue equals the filter's
 * selectedValue.
 */
package app.goods2

import androidx.compose.foundation.lazy.LazyListState
import com.meltatec.feature.commerce.domain.dto.component.filter.FilterRadio

/** 선택된 라디오 아이템 스크롤 */
internal class ScrollToSelectedRadioSuspendLambda(
    private val listState: LazyListState,
    private val filterRadio: FilterRadio,
) {
    suspend operator fun invoke() {
        val index = filterRadio.possibleItems.indexOfFirst {
            it.queryValue == filterRadio.selectedValue
        }
        // When nothing matches, indexOfFirst gives -1, which is clamped to 0, so the row shows its
        // first item.
        listState.scrollToItem(index.coerceAtLeast(0), 0)
    }
}
