/*
 * Passes the registered member's data to goToSignAuthentication.revealIdAfterAuth once
 * registeredMemberParams is present. If params is null, invoke returns and nothing is called.
 */
package app.auth.ui

import app.signup2.EmailVerifiedHandler
import app.signup2.FinishOrContactAction
import app.signup2.RegisterPasswordViewModel

class SubmitMemberReference(
    private val receiver: RegisterPasswordViewModel,
) : () -> Unit {
    override fun invoke() {
        val params =
            receiver.registeredMemberParams ?: return
        val registeredMember =
            params.registeredMember
        val useCase =
            receiver.goToSignAuthentication
        val context =
            params.authContext
        // latestOrderSno is passed as loginId and the member's email as registerId. Both are taken
        // from the same params read at the top of invoke.
        val loginId =
            registeredMember.latestOrderSno
        val registerId =
            registeredMember.email
        // EmailVerifiedHandler receives the verified email. FinishOrContactAction (mode 0) closes
        // the screen on timeout.
        useCase
            .revealIdAfterAuth(
                authContext = context,
                registeredEmail = registerId,
                latestOrderSno = loginId,
                onComplete = EmailVerifiedHandler(receiver),
                onTimeout = FinishOrContactAction(receiver, 0),
            )
    }
}
