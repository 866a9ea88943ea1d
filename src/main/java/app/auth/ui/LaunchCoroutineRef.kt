/*
 * Callable that starts LogoutConfirmAction for the given view model in its scope through
 * launchWithHandler, with ActionLambda(receiver, 1) as the failure callback.
 */
package app.auth.ui

import app.backgroundrender.ActionLambda
import app.coroutine.launchWithHandler
import app.signup2.LogoutConfirmAction
import app.signup2.RegisterMobileViewModel

private class LaunchCoroutineRef(
    private val receiver: RegisterMobileViewModel
) : () -> Unit {
    override fun invoke() {
        launchWithHandler(
            scope = receiver.scope,
            action = LogoutConfirmAction(receiver),
            onFailure = ActionLambda(receiver, 1)
        )
    }
}
