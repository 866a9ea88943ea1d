package state

import com.meltatec.feature.ably.domain.entity.cart.AddedCartItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * App-wide list of the cart additions not yet reflected in the coupon progress bar. Each addition
 * gets an increasing id, so the progress sync can drop exactly what it sent.
 */
class CouponProgressAddedCarts {

    data class Entry(val id: Long, val item: AddedCartItem)

    data class AddedCarts(val addedCartSnoList: List<Entry> = emptyList(), val lastId: Long = 0L) {
        val items: List<Entry> get() = addedCartSnoList
    }

    val state = MutableStateFlow(AddedCarts())

    val addedItems: StateFlow<AddedCarts> = state.asStateFlow()

    /** Appends the items just added to the cart. */
    fun update(addedCarts: List<AddedCartItem>) {
        state.update { current ->
            var id = current.lastId
            val added = addedCarts.map { Entry(++id, it) }
            current.copy(addedCartSnoList = current.addedCartSnoList + added, lastId = id)
        }
    }

    /** Drops the entries up to [lastId] (those a progress request already carried). */
    fun removeItemsUpToAndRefresh(lastId: Long) {
        state.update { current -> current.copy(addedCartSnoList = current.addedCartSnoList.filter { it.id > lastId }) }
    }
}
