/*
 * Submit callback that launches address verification for a SecondStepViewModel in its screen
 * context, sending failures to VerifyErrorHandler.
 */
package app.authentication

import app.auth.SecondStepViewModel
import authstep.VerifyAddressAction
import authstep.VerifyErrorHandler
import coroutine.launchWithHandler

class SubmitReference(
    receiver: Any,
) : Function0<Unit> {
    private val receiver = receiver

    override operator fun invoke() {
        // Any receiver other than a SecondStepViewModel throws ClassCastException here.
        val viewModel = receiver as SecondStepViewModel
        viewModel.screenContext.launchWithHandler(
            block = VerifyAddressAction(viewModel, null),
            onError = VerifyErrorHandler(viewModel),
        )
    }
}
