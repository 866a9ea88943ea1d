/*
 * Contract for a single-choice tree filter: its entity and its item-tap handler.
 */
package screen.filter

import com.meltatec.feature.ably.domain.dto.component.filter.FilterSingleTreeItem
import com.meltatec.feature.ably.domain.dto.component.filter.ScreenFilterEntity

interface SingleTreeFilterHolder {
    val entity: ScreenFilterEntity.SingleTree
    fun onItemSelected(item: FilterSingleTreeItem)
}
