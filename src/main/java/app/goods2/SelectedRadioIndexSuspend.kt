/*
 * Jumps the list, without animation, to the radio option whose query value matches the selected
 * value.
 */
package app.goods2

import com.meltatec.feature.commerce.domain.dto.component.filter.FilterRadio
import androidx.compose.foundation.lazy.LazyListState

internal class SelectedRadioIndexSuspend(
    private val owner: LazyListState,
    private val radio: FilterRadio
) {
    suspend operator fun invoke() {
        val index = radio.possibleItems.indexOfFirst { it.queryValue == radio.selectedValue }
        // When nothing matches, indexOfFirst gives -1, which is clamped to 0, so the list lands at
        // the top.
        owner.scrollToItem(index.coerceAtLeast(0), 0)
    }
}
