package com.garlatec.android.ui.activity.order

/**
 * Assigns the typed text directly to the view model's receiverNameInput state.
 */
internal class ReceiverNameUpdater(
    private val activity: OrderActivity,
) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.viewModel.receiverNameInput.value = it
    }
}
