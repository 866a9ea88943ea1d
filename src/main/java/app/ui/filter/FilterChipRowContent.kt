/*
 * Builds the contents of a lazy row for a chip group: an optional reset chip first, then one item
 * per chip, each given the shared single-group and chip-group state.
 */
package app.ui.filter

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.filter.state2.ChipGroupState
import app.filter.state2.SingleGroupState
import com.meltatec.feature.ably.domain.dto.component.filter.FilterChipGroup
import com.meltatec.feature.ably.domain.dto.component.filter.FilterSingleGroup

private class FilterChipRowContent(
    private val chipState: ChipGroupState,
    private val groupState: SingleGroupState,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        val chipGroup: FilterChipGroup = chipState.chipGroup
        // Only refreshable groups get the reset chip, and it always comes before the first chip.
        if (chipGroup.refreshable) lazyRow.item { ResetFilterItem(chipState) }
        val chipList: List<FilterSingleGroup> = chipGroup.chipList
        lazyRow.items(chipList) { chip ->
            FilterGroupItemContent(chip, groupState, chipState)
        }
    }
}
