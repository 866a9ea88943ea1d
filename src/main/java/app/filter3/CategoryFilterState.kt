/*
 * Holds the selected category for a filter in a mutable state flow, with a read-only view. The
 * flow starts on the "all" category passed in at construction.
 */
package app.filter3

import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.meltatec.feature.ably.domain.dto.filter.FilterCategoryItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CategoryFilterState<T : FilterCategoryItem>(
    allCategory: CategoryFilterItem,
) {
    /**
     * The cast to T is unchecked because of type erasure, so it does not fail here even if the
     * item is not a T.
     */
    @Suppress("UNCHECKED_CAST")
    val allCategory: T = allCategory as T
    private val _categoryState = MutableStateFlow(emptyList<T>())
    /**
     * The constructor parameter shadows the property here, so this flow is typed as
     * CategoryFilterItem rather than T.
     */
    val categoryState = MutableStateFlow(allCategory)
    val categoryStateFlow = categoryState.asStateFlow()
}
