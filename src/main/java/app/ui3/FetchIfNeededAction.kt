/*
 * Starts the checkout order submission on the filter view model's scope, with failures going to
 * CheckoutEventHandler. Calls made while the load state reports loading are ignored.
 */
package app.ui3

import app.coroutine.launchWithHandler
import app.ui.option.CheckoutEventHandler
import app.ui.option.CheckoutOrderSubmit
import app.ui.option.FilterViewModel

class FetchIfNeededAction(private val viewModel: FilterViewModel): () -> Unit {
    override fun invoke() {
        if (viewModel.loadState.isLoading.value.not()) {
            viewModel.scope.launchWithHandler(
                block = CheckoutOrderSubmit(viewModel),
                onError = CheckoutEventHandler(viewModel)
            )
        }
    }
}
