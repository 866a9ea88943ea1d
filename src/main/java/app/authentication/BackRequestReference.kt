/*
 * Back callback that casts its receiver to EnterNameViewModel and asks it to confirm exiting.
 */
package app.authentication

import app.signup2.EnterNameViewModel

class BackRequestReference(
    receiver: Any,
) : Function0<Unit> {
    private val receiver = receiver

    override operator fun invoke() {
        val viewModel = receiver as EnterNameViewModel
        viewModel.exitConfirmation()
    }
}
