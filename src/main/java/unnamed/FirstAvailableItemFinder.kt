/*
 * Returns the first item in list order whose state reports available, or null when none is
 * available or the list is empty.
 */
package unnamed

import purchase.PurchasableItem

internal class FirstAvailableItemFinder(
    private val items: List<PurchasableItem>,
) : () -> PurchasableItem? {
    override fun invoke(): PurchasableItem? {
        return items.firstOrNull { it.state.isAvailable() }
    }
}
