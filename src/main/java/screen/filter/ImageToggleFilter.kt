/*
 * Turns a tap on an image toggle item into a one-entry filter query and dispatches it through the
 * screen context.
 */
package screen.filter

import com.meltatec.feature.ably.domain.dto.component.filter.FilterToggleItem
import com.meltatec.feature.ably.domain.dto.component.filter.ScreenFilterEntity
import app.constants4.FilterResult
import screen.ScreenContext

class ImageToggleFilter(
    title: String,
    override val entity: ScreenFilterEntity.ImageToggle,
    private val screenContext: ScreenContext,
) : ImageToggleHolder {

    override fun onItemSelected(item: FilterToggleItem) {
        // A selected item maps its query name to null, so tapping it again clears that query; an
        // unselected item maps the name to its own query value.
        val toggleQuery = item.queryName to (if (item.isSelected) null else item.queryValue)
        val filterResult = FilterResult(mapOf(toggleQuery))
        screenContext.dispatchAim(filterResult)
    }

    interface ImageToggleFilterFactory {
        fun create(
            title: String,
            entity: ScreenFilterEntity.ImageToggle,
        ): ImageToggleFilter
    }
}
