/*
 * Declares a category and sort filter: state flows for the offered categories, the current
 * category and an optional sort, a side-effect stream of Unit signals, and calls that load or
 * change them.
 */
package app.activityresult2

import com.meltatec.feature.ably.domain.dto.Sort
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

public interface CategoryFilterViewModel {
   public val categories: StateFlow<List<CategoryFilterItem>>

   public val selectedCategory: StateFlow<CategoryFilterItem>

   public val selectedSort: StateFlow<Sort?>

   public val sideEffects: Flow<Unit>

   public fun loadCategories(refresh: Boolean)

   public fun selectCategory(selectedCategory: CategoryFilterItem)

   public fun selectSort(sort: Sort)
}
