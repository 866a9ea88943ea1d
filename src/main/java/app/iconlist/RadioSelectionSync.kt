/*
 * Copies the radio's selectedValue into the caller's stored value when they differ, storing null
 * as empty, and then jumps the list to its first item without animation.
 */
package app.iconlist

import com.meltatec.feature.commerce.domain.dto.component.filter.FilterRadio
import androidx.compose.foundation.lazy.LazyListState

class RadioSelectionSync(
    private val radio: FilterRadio,
    private val scrollState: LazyListState,
    private val getSelectedValue: () -> String,
    private val setSelectedValue: (String) -> Unit,
) {
    suspend fun run() {
        val previous = getSelectedValue()
        if (previous != radio.selectedValue) {
            setSelectedValue(radio.selectedValue.orEmpty())
            scrollState.scrollToItem(0, 0)
        }
    }
}
