/*
 * Turns a category tap into a function object usable as a (CategoryFilterItem) -> Unit callback: a
 * new selection is logged, stored in uiState, then announced through notifySortChanged.
 */
package app.folder.ui2

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import folder.ui.FolderFilterViewModel
import kotlinx.coroutines.flow.update

class CategoryClickHandler(
    private val receiver: FolderFilterViewModel,
) : (CategoryFilterItem) -> Unit {
    override fun invoke(category: CategoryFilterItem) {
        // Selections compare by sno only, so tapping the current category again logs nothing and
        // leaves state untouched.
        if (receiver.state.value.selectedCategory.sno != category.sno) {
            val item = category
            receiver.screenContext.tracker.trackEventObjectWithDefaults(
                AnalyticsEvent.APPLY_FILTER,
                params = mapOf(
                    AnalyticsParam.CATEGORY_SNO.toPair(item.sno.toString()), AnalyticsParam.CATEGORY_NAME.toPair(item.name ?: "전체"), AnalyticsParam.FILTER_TYPE.toPair("CATEGORY")
                )
            )
            receiver.uiState.update { it.copy(selectedCategory = category) }
            receiver.notifySortChanged()
        }
    }
}
