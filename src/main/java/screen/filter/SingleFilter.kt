/*
 * Dispatches the query value of a tapped single-choice item through the screen context, unless it
 * is already the selected value.
 */
package screen.filter

import com.meltatec.feature.ably.domain.dto.component.filter.FilterSingleItem
import com.meltatec.feature.ably.domain.dto.component.filter.ScreenFilterEntity
import app.constants4.FilterResult
import screen.ScreenContext

class SingleFilter(
    override val entity: ScreenFilterEntity.Single,
    private val screenContext: ScreenContext,
) : SingleFilterHolder {

    override fun onItemSelected(item: FilterSingleItem) {
        // Re-tapping the current choice sends nothing, so this filter cannot be cleared by tapping
        // again.
        if (entity.selectedQueryValue == item.queryValue) return

        val filterResult = FilterResult(mapOf(entity.queryName to item.queryValue))
        screenContext.dispatchAim(filterResult)
    }

    interface SingleFilterFactory {
        fun create(entity: ScreenFilterEntity.Single): SingleFilter
    }
}
