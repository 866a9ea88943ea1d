/*
 * Shows the update dialog first, then passes the callback to the view model's one-time popup.
 */
package app.main

class FeedbackLoadLambda(
    private val viewModel: HomeViewModel, private val callback: suspend () -> Unit,

    ) {
    suspend operator fun invoke() {
        viewModel.showUpdateDialog()
        viewModel.showPopupOnce(callback)
    }
}
