/*
 * Error handler for the issue step. It emits an error dialog whose onResult is a
 * LoginHomeNavigator for the same view model.
 */
package app.ralrono

import app.navigation.UiEvent

class IssueErrorHandler(private val viewModel: EmailAuthViewModel) :
    (Throwable) -> Unit {
    override fun invoke(failure: Throwable) {
        viewModel.emit(
            UiEvent.ErrorDialogEvent(
                throwable = failure,
                onResult = LoginHomeNavigator(viewModel)
            )
        )
    }
}
