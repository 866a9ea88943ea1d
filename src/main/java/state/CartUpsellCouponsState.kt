package state

import app.cart.upsell.CartUpsellEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * App-wide state of the upsell coupons fetched after an add-to-cart. Each new load bumps
 * [generation], so a result that arrives after a newer load started is dropped by its caller.
 */
class CartUpsellCouponsState {

    var generation: Long = 0L

    /** The generation a reader captured; changes whenever a new load starts. */
    val trackingIndex: Long get() = generation

    val stateFlow = MutableStateFlow<CartUpsellEvent>(CartUpsellEvent.NoCoupon(null))

    val eventState: StateFlow<CartUpsellEvent> = stateFlow.asStateFlow()
}
