package app.auth.ui

import app.signup2.EmailVerifiedHandler
import app.signup2.FinishOrContactAction
import app.signup2.RegisterPasswordViewModel

/**
 * Reveals the member's id after authentication, using the stored registered-member params.
 */
class SubmitMemberReference(
    private val receiver: RegisterPasswordViewModel,
) : () -> Unit {
    override fun invoke() {
        // Without registered member params the click does nothing.
        val params =
            receiver.registeredMemberParams ?: return
        val registeredMember =
            params.registeredMember
        val useCase =
            receiver.useCase
        val context =
            params.authContext
        val loginId =
            registeredMember.latestOrderSno
        val registerId =
            registeredMember.email
        // EmailVerifiedHandler receives a failed result. FinishOrContactAction handles the
        // finish-or-contact outcome.
        useCase
            .revealIdAfterAuth(
                authContext = context,
                email = registerId,
                loginId = loginId,
                onResultFail = EmailVerifiedHandler(receiver),
                onFinishOrContact = FinishOrContactAction(receiver),
            )
    }
}
