/*
 * Navigates to the cart web screen by emitting a cartWebIntent request through the handler's
 * screen context.
 */
package app.cart.recommend

import app.coroutine.cartWebIntent
import app.navigation.NavigationRequest

class DeeplinkLambda(
    private val controller: CartPurchaseHandler,
) {

    operator fun invoke() {
        controller.screenContext.emit(NavigationRequest.cartWebIntent("DEEPLINK"))
    }
}
