/*
 * Binds a single checkbox item to its click handler, giving a no-argument callback.
 */
package app.ui.filter

import com.meltatec.feature.ably.domain.dto.component.filter.MultiCheckboxItem

internal class MultiCheckboxItemClick(
    private val onClick: Function1<MultiCheckboxItem, Unit>,
    private val item: MultiCheckboxItem,
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
