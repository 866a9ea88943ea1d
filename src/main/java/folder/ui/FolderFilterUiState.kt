/*
 * Immutable snapshot of the folder filter screen. The sort stays null until the sort store emits
 * one.
 */
package folder.ui

import com.meltatec.feature.ably.domain.dto.Sort
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem

data class FolderFilterUiState(
    val selectedSort: Sort?,
    val categories: List<CategoryFilterItem>,
    val selectedCategory: CategoryFilterItem,
    val fastDelivery: Boolean,
    val arrivalGuarantee: Boolean,
)
