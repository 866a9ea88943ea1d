/*
 * Copies the radio's possible items into the current sub-radio filter state and scrolls the list
 * back to the top, but only when the new items differ from the previous ones.
 */
package banner

import androidx.compose.foundation.lazy.LazyListState
import app.filter.state.FilterItemStates
import com.meltatec.feature.commerce.domain.dto.component.filter.FilterRadio

internal class UpdatePossibleItemsSuspend(
    private val filterStore: FilterItemStates,
    private val radio: FilterRadio,
    private val filterRepository: LazyListState,
) {
    suspend operator fun invoke() {
        filterStore.subRadioFilterState.value.apply {
            // The comparison must run before the assignment below, or it would always find the
            // lists equal.
            val changedItems = radioItems != radio.possibleItems
            radioItems = radio.possibleItems

            // Scroll back to the first option when the option list changed
            if (changedItems) {
                filterRepository.scrollToItem(0, 0)
            }
        }
    }
}
