/*
 * Builds a list key from a category's sno: sno 5 gives "category_5".
 */
package app.folder.ui2

import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem

class CategoryKeyMapper : (CategoryFilterItem) -> Any {
    override fun invoke(category: CategoryFilterItem): Any = "category_${category.sno}"
}
