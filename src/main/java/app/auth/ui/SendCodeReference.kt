/*
 * Starts password registration from the view model's current email and password, but only when
 * registeredMemberParams is set. If it is null, invoke returns and nothing is launched.
 */
package app.auth.ui

import app.coroutine.launchWithHandler
import app.signup2.RegisterPasswordErrorHandler
import app.signup2.RegisterPasswordLambda
import app.signup2.RegisterPasswordViewModel

class SendCodeReference(
    private val receiver: RegisterPasswordViewModel,
) : () -> Unit {
    override fun invoke() {
        val model =
            receiver.emailPasswordModel
        if (receiver.registeredMemberParams == null) return
        // Email and password are read into locals before the launch, and the launched block uses
        // those locals.
        val email =
            model.email
        val password =
            model.password
        receiver.screenContext.launchWithHandler(
            block = { RegisterPasswordLambda(receiver, email, password)() },
            onError = RegisterPasswordErrorHandler(receiver),
        )
    }
}
