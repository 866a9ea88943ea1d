package app.main

import app.coupon.state2.CartTooltipComponent
import com.meltatec.util.exception.ResponseKnownException

class CartTooltipLoader(private val viewModel: HomeViewModel) {
    /**
     * Known response errors are swallowed and leave the current tooltip state unchanged.
     */
    suspend fun load() {
        try {
            viewModel.cartRepository.loadRanking().tooltip?.let { tooltip ->
                viewModel.cartTooltipState.value = CartTooltipComponent(
                    data = tooltip.item,
                    logging = tooltip.logging,
                    dataStore = viewModel.preferenceProvider,
                    screenContext = viewModel.screenContext,
                )
            } ?: kotlin.run {
                // A ranking without a tooltip clears any tooltip shown earlier.
                viewModel.cartTooltipState.value = null
            }
        } catch (e: ResponseKnownException) {
        }
    }
}
