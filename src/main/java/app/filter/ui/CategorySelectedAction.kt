/*
 * Applies a category chip tap: a new category is stored in the view model, the filters are reset
 * and an analytics event is sent.
 */
package app.filter.ui

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.delivery2.CategoryFilterViewModel
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem

class CategorySelectedAction(
    private val viewModel: CategoryFilterViewModel,
    private val category: CategoryFilterItem,
) {
    suspend operator fun invoke() {

        // Matching by sno means re-tapping the chip that is already selected changes nothing and
        // sends no event.
        if (viewModel.selectedItem.value.sno != category.sno) {

            viewModel.selectedItem.value = category

            // 카테고리 선택 시 현재 필터값 상관없이 reset 되어야 함.  
            viewModel.onRequestReset.invoke()

            // A category with a null name is logged under the fixed label "전체".
            viewModel.screenContext.tracker.track(
                AnalyticsEvent.APPLY_CATEGORY_CHIP_FILTER,
                params = mapOf(
                    AnalyticsParam.CATEGORY_SNO.withValue(category.sno.toString()),
                    AnalyticsParam.CATEGORY_NAME.withValue(category.name ?: "전체")
                )
            )
        }


    }
}
