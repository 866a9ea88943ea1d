/*
 * Contract for a single-choice filter: its entity and its item-tap handler.
 */
package screen.filter

import com.meltatec.feature.ably.domain.dto.component.filter.FilterSingleItem
import com.meltatec.feature.ably.domain.dto.component.filter.ScreenFilterEntity

interface SingleFilterHolder {
    val entity: ScreenFilterEntity.Single
    fun onItemSelected(item: FilterSingleItem)
}
