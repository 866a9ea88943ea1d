/*
 * Draws one entry of a FilterMultiCheckbox item list for a lazy list: invoke looks up the item at
 * the given position and draws it as a MultiCheckboxCell, with a click action built from that item
 * and the shared state.
 */
package app.ui.filter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.filter.state2.MultiCheckboxState
import com.meltatec.feature.ably.domain.dto.component.filter.FilterMultiCheckbox

class FilterItemRenderer(
    private val items: List<FilterMultiCheckbox.Item>,
    private val state: MultiCheckboxState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws, so callers must pass positions below items.size.
        val item = items[index]
        MultiCheckboxCell(
            item = item,
            onClick = CheckboxClickAction(item, state),
        )
    }
}
