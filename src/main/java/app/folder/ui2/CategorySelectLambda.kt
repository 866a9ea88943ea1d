/*
 * Packs a selection callback and one category into a suspend action that reports that category.
 */
package app.folder.ui2

import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem

class CategorySelectLambda(
    private val onSelect: (CategoryFilterItem) -> Unit,
    private val item: CategoryFilterItem
) : suspend () -> Unit {
    override suspend fun invoke() {
        onSelect(item)
    }
}
