/*
 * Renders the sort chip as a bordered button labelled with the sort's name, with a down arrow,
 * shown selected while the expanded state is true. A throttled click reads the currently selected
 * sort from the view model and logs a click event with its key. It then opens a single-choice
 * dialog that lists the sort options with that key preselected.
 */
package app.filter.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.delivery2.SortFilterViewModelDelegator
import action.ActionStyle
import app.navigation.DialogEvent
import app.ui.clickableThrottle
import app.ui2.BorderedButton
import com.meltatec.feature.ably.domain.dto.Sort

class SortItemContent(
    private val sort: Sort,
    private val viewModel: SortFilterViewModelDelegator,
    private val expanded: State<Boolean>,
) {
    /**
     * Declared as an extension on LazyItemScope so an instance can be invoked inside a lazy list
     * item block.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // The label comes from the constructor's sort, while the click uses the flow's current
        // selection, so the two can differ if the flow changes while this instance is kept.
        BorderedButton(
            text = sort.name,
            selected = expanded.value,
            modifier = Modifier.clickableThrottle(needDebounce = true) {
                // If the flow holds null, the click does nothing: no event is logged and no dialog
                // opens. Inside let, sort means the flow's value and shadows the constructor
                // property.
                viewModel.sortFilter.selectedSortFlow.stateFlow.value?.let { sort ->
                    viewModel.screenContext.tracker.track(
                        AnalyticsEvent.CLICK_SORT,
                        params = mapOf(AnalyticsParam.SORT_TYPE.withValue(sort.key))
                    )

                    // Opens the single-choice sort dialog; the chosen entry comes back through onSelectedSort.
                    viewModel.screenContext.emitDialogEvent(
                        DialogEvent.Open(
                            ActionStyle.FILTER_SINGLE,
                            mapOf(
                                "__QUERY_NAME" to "SortFilterViewModelDelegator_REQUEST_KEY",
                                "list" to viewModel.sortFilter.toFilterItems(),
                                "selected" to sort.key
                            ),
                            onResult = viewModel::onSelectedSort
                        )
                    )
                }
            },
            trailingContent = {
                Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = null)
            }
        )
    }
}
