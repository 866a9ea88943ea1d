/*
 * Animates the list to the radio item whose queryValue matches the radio's selectedValue, falling
 * back to the first item when none matches.
 */
package app.iconlist

import com.meltatec.feature.commerce.domain.dto.component.filter.FilterRadio
import androidx.compose.foundation.lazy.LazyListState

class RadioInitialIndex(
    private val scrollState: LazyListState,
    private val radio: FilterRadio,
) {
    suspend fun run() {
        val index = radio.possibleItems
            .indexOfFirst { radioItem -> radioItem.queryValue == radio.selectedValue }
            .coerceAtLeast(0)
        scrollState.animateScrollToItem(index, 0)
    }
}
