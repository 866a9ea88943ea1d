/*
 * Contract for a multi-select filter: its entity, item taps, and a preview that can be expanded.
 */
package screen.filter

import com.meltatec.feature.ably.domain.dto.component.filter.FilterMultiItem
import com.meltatec.feature.ably.domain.dto.component.filter.ScreenFilterEntity

interface MultiFilterHolder {
    val entity: ScreenFilterEntity.Multi
    fun onItemSelected(item: FilterMultiItem)
    fun expand()
    val expanded: Boolean
}
