/*
 * Sends a verification code only after a blocking check passes. invoke waits for
 * ComponentFetchLambda, and if that returns false, nothing is launched. Otherwise
 * PostVerificationCodeLambda is launched in the view model's scope, with ErrorToastHandler as its
 * error handler.
 */
package app.auth.ui

import app.coroutine.launchWithHandler
import app.main.ComponentFetchLambda
import app.main.ErrorToastHandler
import app.main.PostVerificationCodeLambda
import app.main.VerificationViewModel
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

class CheckAndSendReference(
    private val receiver: VerificationViewModel,
) : () -> Unit {
    override fun invoke() {
        // The check runs synchronously before anything is launched.
        if (!runBlocking(EmptyCoroutineContext, ComponentFetchLambda(receiver))) return
        receiver.scope.launchWithHandler(
            block = PostVerificationCodeLambda(receiver),
            onError = ErrorToastHandler(receiver),
        )
    }
}
