/*
 * Applies a picked filter item by setting its query value as the sheet view model's selected
 * state. It then emits a result event that maps the query name to that value.
 */
package app.ui3

import com.meltatec.feature.ably.domain.dto.component.filter.FilterSingleItem
import app.navigation.ResultEvent

class FilterItemSelectAction(
    private val viewModelHolder: ComposeSheetFragment,
    private val item: FilterSingleItem
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        viewModelHolder.viewModel.apply {
            selectedState.value = item.queryValue
            // When the query name is null, the selection stays local and no event is emitted.
            queryName?.let { key ->
                emit(
                    ResultEvent(
                        extras = mapOf(key to item.queryValue) as Map<String, Any>
                    )
                )
            }
        }
    }
}
