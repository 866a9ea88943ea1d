/*
 * Renders one category chip at a position in a list and sends its clicks to the filter view model.
 */
package app.filter.ui

import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.garlatec.android.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.delivery2.CategoryFilterViewModel
import app.ui2.BorderedButton
import app.ui.clickableThrottle

/**
 * The index must be valid for categoryFilterItems, or the list lookup throws.
 */
@Composable
public fun CategoryFilterRowItem(
  categoryFilterItems: List<CategoryFilterItem>,
  filterViewModel: CategoryFilterViewModel,
  selectedFilter: State<CategoryFilterItem>,
  index: Int
) {
  // Reading selectedFilter.value below subscribes this composition, so a change in selection
  // recomposes the chip.
  val item = categoryFilterItems[index]
  // Selection compares sno values, not object identity, so an equal sno from a fresh list still
  // counts as selected.
  BorderedButton(
    isSelected = selectedFilter.value.sno == item.sno,
    modifier = Modifier.clickableThrottle(enabled = true) { filterViewModel.selectCategory(item) },
    text = item.name ?: stringResource(id = R.string.all),
    content = { color -> CategoryFilterChipContent(item)(color) },
  )
}
