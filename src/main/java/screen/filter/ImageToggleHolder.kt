/*
 * Contract for an image toggle filter: the entity it shows and its item-tap handler.
 */
package screen.filter

import com.meltatec.feature.ably.domain.dto.component.filter.FilterToggleItem
import com.meltatec.feature.ably.domain.dto.component.filter.ScreenFilterEntity

interface ImageToggleHolder {
    val entity: ScreenFilterEntity.ImageToggle
    fun onItemSelected(item: FilterToggleItem)
}
