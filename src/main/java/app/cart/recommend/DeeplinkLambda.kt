package app.cart.recommend

import app.coroutine.cartWebIntent

class DeeplinkLambda(
    private val controller: CartPurchaseHandler,
) {

    /**
     * Each call dispatches a new cart web intent, with no deduplication.
     */
    operator fun invoke() {
        controller.screenContext.dispatchAim(cartWebIntent("DEEPLINK"))
    }
}
