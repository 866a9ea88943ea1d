/*
 * Handles an option-screen result map by logging a cart checkout for the chosen options, then
 * emitting navigation to the checkout deeplink if the map carries one.
 */
package app.cart.recommend

import com.meltatec.feature.ably.domain.dto.ChosenOption
import com.meltatec.feature.commerce.domain.entity.goods.AddCartableGoods
import com.meltatec.util.entity.logging.Logging
import app.navigation.NavigationRequest

class ChosenOptionsCallback(
    val controller: CartPurchaseHandler,
    val goods: AddCartableGoods,
    val logging: Logging?,
) : (Map<String, Any?>) -> Unit {

    /**
     * A missing or non-list CHOSEN_OPTIONS makes the plain cast throw, so nothing is logged or
     * navigated.
     */
    override fun invoke(result: Map<String, Any?>) {
        // Logged with no coupon data, unlike the buy-now path.
        controller.logCartCheckout(
            goods = goods,
            logging = logging,
            chosenOptions = result["CHOSEN_OPTIONS"] as List<ChosenOption>,
            isGift = false,
            issuerTypes = null,
            applicableTypes = null,
            couponSnos = emptyList(),
        )
        // A missing key or a non-String value skips navigation, but the checkout above has already
        // been logged.
        result["CHECKOUT_DEEPLINK"]
            ?.let { it as? String }
            ?.let { controller.screenContext.emit(NavigationRequest.fromDeeplink(it)) }
    }
}
