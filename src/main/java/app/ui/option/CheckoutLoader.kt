/*
 * Starts a gift checkout for the currently chosen option. It reads that option from the view
 * model, makes sure the user is signed in through an anonymous sign-in dialog, fetches a checkout
 * from the order repository, and emits the options, checkout key and deeplink as a result event.
 */
package app.ui.option

import app.auth4.AnonymousParams
import app.navigation.ResultEvent
import app.navigation.DialogEvent
import target.ActionGroup
import com.meltatec.feature.ably.domain.dto.ChosenOption
import com.meltatec.feature.ably.domain.dto.OrderItem
import java.util.EmptyStackException
import kotlinx.coroutines.suspendCancellableCoroutine

class CheckoutLoader(private val viewModel: TelneRaViewModel) {
    suspend fun load() {
        val options =
            viewModel.optionStateFlow.value.chosenOption?.let {
                listOf(it.chosenOption)
            } ?: throw EmptyStackException()

        // Shows the anonymous sign-in sheet and resumes with its result.
        suspend fun getSignInStatus(): Boolean = suspendCancellableCoroutine { continuation ->
            viewModel.screenContext.emit(
                DialogEvent.ComponentActionSkinInfo(
                    action = ActionGroup.ANONYMOUS,
                    args = mapOf("ANONYMOUS_PARAM" to AnonymousParams()),
                    onResult = ResultCallback2(continuation)
                )
            )
        }

        // The local function is passed by reference, so the sign-in sheet appears only if
        // requireLogin calls it.
        viewModel.checkAnonymousLoginUseCase.requireLogin(::getSignInStatus)

        // This runs only after requireLogin returns normally.
        val checkout =
            viewModel.orderRepository.fetchItems(
                ArrayList(options.map(ChosenOption::toCheckoutOption)),
                OrderItem.Type.Gift,
                emptyList(),
                viewModel.fromAblyPayBenefit,
            )

        viewModel.emit(
            ResultEvent(
                mapOf(
                    "CHOSEN_OPTIONS" to options,
                    "CHECKOUT_KEY" to checkout.checkoutKey,
                    "CHECKOUT_DEEPLINK" to checkout.deeplink,
                ),
            ),
        )
    }
}
