/*
 * Binds one SortingItem to the callback so that a row can report it with a call that takes no
 * arguments.
 */
package app.ui.section2

import com.meltatec.feature.commerce.domain.dto.component.item.SortingItem

class SortingItemClickAction(
    val onClick: (SortingItem) -> Unit,
    val item: SortingItem,
) : Function0<Unit> {
    override fun invoke() {
        this.onClick(this.item)
    }
}
