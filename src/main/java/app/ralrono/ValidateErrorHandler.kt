/*
 * Error handler for the validate step. It emits an error dialog whose result callback is a
 * LoginHomeNavigator.
 */
package app.ralrono

import app.navigation.UiEvent

public class ValidateErrorHandler(private val viewModel: EmailAuthViewModel) :
    (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.emit(
            UiEvent.ErrorDialogEvent(
                throwable = error,
                result = LoginHomeNavigator(viewModel)
            )
        )
    }
}
