package state

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * App-wide snapshot of the cart's selection, reported by the cart web page
 * (app.cart.snapshot.CartSelectionSnapshotManager): [snapshot] holds the selected cartSnos in cart
 * order (null until the page reported, or after a reset), [selectedCounts] the count of each.
 */
class CartSelectionSnapshot {

    val snapshot = MutableStateFlow<List<Long>?>(null)

    var selectedCounts: Map<Long, Int> = emptyMap()

    /** The selected cartSnos followed by the added ones not among them, without repeats. */
    fun getAllCartSnos(addedCartSnos: List<Long>): List<Long> =
        (snapshot.value.orEmpty() + addedCartSnos).distinct()

    /** The cartSno list sent as the cart's selection with an upsell request: [getAllCartSnos]. */
    fun toSnapshot(addedCartSnos: List<Long>): List<Long> = getAllCartSnos(addedCartSnos)
}
