package app.ui.filter

import androidx.compose.foundation.lazy.LazyListScope
import app.filter.state2.ChipGroupState
import app.filter.state2.SingleGroupState

/**
 * The chip row's items: the reset chip first, for refreshable groups only, then one item per chip
 * of the group, all sharing [searchState] (the search chip's state, null when the group has none).
 */
fun LazyListScope.filterChipItems(chipState: ChipGroupState, searchState: SingleGroupState?) {
    val chipGroup = chipState.filterChipGroup
    if (chipGroup.refreshable) item { ResetFilterItem(chipState) }
    val chipList = chipGroup.chipList
    val content = FilterGroupItemContent(chipList, searchState, chipState)
    items(chipList.size) { index -> content(this, index) }
}
