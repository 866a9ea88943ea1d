/*
 * Gives the key of the category at a list index: index 0 holding sno 7 yields "category_7".
 */
package app.folder.ui2

import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem

class IndexedCategoryMapper(
    private val mapper: CategoryKeyMapper,
    private val items: List<CategoryFilterItem>
) : (Int) -> Any {
    override fun invoke(i: Int): Any {
        val item = items[i]
        return mapper.invoke(item)
    }
}
