package app.main

import app.home.ui.AwaitPopupWebViewReady

class FeedbackLoadLambda(
    private val viewModel: HomeViewModel, private val callback: AwaitPopupWebViewReady,

    ) {
    /**
     * The update dialog step is awaited fully before the one-time popup is attempted.
     */
    suspend operator fun invoke() {
        viewModel.showUpdateDialog()
        viewModel.showPopupOnce(callback)
    }
}
