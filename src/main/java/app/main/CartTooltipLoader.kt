/*
 * Loads the cart ranking through the home view model's repository and publishes its tooltip, if
 * there is one, as the view model's cart tooltip state.
 */
package app.main

import app.coupon.state2.CartTooltipComponent
import com.garlatec.android.util.exception.ResponseKnownException
import com.meltatec.feature.ably.domain.entity.cart.CartMeta

class CartTooltipLoader(private val viewModel: HomeViewModel) {
    suspend fun load() {
        try {
            (viewModel.cartRepository.loadRanking() as CartMeta).tooltip?.let { tooltip ->
                viewModel.cartTooltipState.value = CartTooltipComponent(
                    item = tooltip.item,
                    logging = tooltip.logging,
                    preferenceProvider = viewModel.preferenceProvider,
                    screenContext = viewModel.screenContext,
                )
            } ?: kotlin.run {
                // A ranking with no tooltip clears any tooltip shown earlier. A
                // ResponseKnownException leaves the state as it was.
                viewModel.cartTooltipState.value = null
            }
        } catch (e: ResponseKnownException) {
        }
    }
}
