/*
 * Supplies the content of a horizontal list of filter chips. It implements (LazyListScope) ->
 * Unit, so an instance can be passed wherever list content is expected. Index 0 is always a slot
 * for the selected sort, followed by one chip per category. Taps report the choice to the view
 * model, and a category tap also launches scrollToItemCenter on the list.
 */
package app.velrotia

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.activityresult2.CategoryFilterViewModel
import app.ui.clickableThrottle
import app.ui2.BorderedButton
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CategoryLazyRowContent(
    private val viewModel: CategoryFilterViewModel,
    private val itemsState: State<List<CategoryFilterItem>>,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val selectedState: State<CategoryFilterItem>
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        // This slot is emitted even when no sort is selected, so categories always start at list
        // index 1.
        listScope.item {
            // Collected with the lifecycle, so this slot recomposes when the selected sort
            // changes; a null sort leaves the slot empty.
            val selectedSort = viewModel.getSelectedSort().collectAsStateWithLifecycle().value
            if (selectedSort != null) {
                BorderedButton(
                    selected = true,
                    text = selectedSort.name,
                    modifier = Modifier
                        .testTag("\ucc1c\ub9c8\ucf13\uc0c1\ud488\ud544\ud1300")
                        .clickableThrottle { viewModel.selectSort(selectedSort) },
                    trailingIcon = chevronIcon
                )
            }
        }
        // Read once per invocation, and every item lambda below indexes into this same list; with
        // key = null, each item's key is its position.
        val items = itemsState.value
        listScope.items(
            count = items.size,
            key = null,
            // Reads the item at the index; every item keeps the default content type.
            contentType = { index -> items[index]; null }) { index ->
            val item = items[index]
            // A chip is highlighted when its sno equals the selected item's sno, not by object
            // identity. Its test tag ends in index + 1, matching its list position after the sort
            // chip tagged 0.
            BorderedButton(
                selected = selectedState.value.sno == item.sno,
                text = item.name,
                modifier = Modifier
                    .testTag("\ucc1c\ub9c8\ucf13\uc0c1\ud488\ud544\ud130${index + 1}")
                    .clickableThrottle {
                        viewModel.selectCategory(item)
                        scope.launch {
                            // Offset by one for the sort slot: the category at items[0] sits at
                            // list index 1.
                            scrollToItemCenter(
                                state = listState,
                                index = index + 1
                            )
                        }
                    }
            )
        }
    }
}
