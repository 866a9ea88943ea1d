/*
 * Dispatches a single-value query for a tree filter, built from the tapped item, through the
 * screen context.
 */
package screen.filter

import com.meltatec.feature.ably.domain.dto.component.filter.FilterSingleTreeItem
import com.meltatec.feature.ably.domain.dto.component.filter.ScreenFilterEntity
import app.constants4.FilterResult
import screen.ScreenContext

class SingleTreeFilter(
    override val entity: ScreenFilterEntity.SingleTree,
    private val screenContext: ScreenContext,
) : SingleTreeFilterHolder {

    override fun onItemSelected(item: FilterSingleTreeItem) {
        val filterResult = FilterResult(
            filterQueryMap = mapOf(
                entity.queryName to if (item.isSelected) {
                    item.parentQueryValue
                } else {
                    item.queryValue
                },
            ),
        )

        screenContext.dispatchAim(filterResult)
    }

    interface SingleTreeFilterFactory {
        fun create(
            entity: ScreenFilterEntity.SingleTree,
        ): SingleTreeFilter
    }
}
