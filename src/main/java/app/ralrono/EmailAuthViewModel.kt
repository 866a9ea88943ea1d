/*
 * Holds the shared state of the email verification flow, and the coroutine and handler classes
 * drive it. They read params, localPart and code, and write issuedAt, expiresAt and events. Each
 * step stores the next AuthEvent in events, in the order Issue, then Validate, then
 * PasswordUpdate. Subclasses supply onEmailChanged, shouldRevokeOtherSessions and verifyEmailCode.
 */
package app.ralrono

import app.account.AccountDataSource
import app.account.AuthRepository
import app.navigation.DialogEvent
import app.navigation.NavigationRequest
import app.verification.SignUpInputViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import screen.ScreenContext
import screen.ScreenViewModel
import verification.EmailVerificationParams
import verification.MaskableEmail

public abstract class EmailAuthViewModel(
    public val verificationRepository: AccountDataSource,
    public val accountRecoveryRepository: AuthRepository,
    public val emailPasswordModel: SignUpInputViewModel,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {
    /**
     * Mutable and public so that IssueEmailCodeCoroutine and ValidateEmailCoroutine can move the
     * flow on. It starts at Issue.
     */
    public val events: MutableStateFlow<AuthEvent> =
        MutableStateFlow(AuthEvent.Issue)
    public val eventsFlow: StateFlow<AuthEvent> = events.asStateFlow()

    /**
     * Read from the saved-state handle under "params". Construction throws if that entry is
     * absent.
     */
    public val params: EmailVerificationParams = screenContext.handle.get<EmailVerificationParams>("params") ?: throw IllegalStateException("No params")
    public val email: MutableStateFlow<MaskableEmail> =
        MutableStateFlow(params.maskableEmail)
    public val emailFlow: StateFlow<MaskableEmail> = email.asStateFlow()
    /**
     * The part before the @. IssueEmailCodeCoroutine joins it with the domain of the current email
     * to form the address.
     */
    public val localPart: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * The code the user typed. ValidateEmailCoroutine reads it.
     */
    public val code: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Epoch milliseconds, set by IssueEmailCodeCoroutine. Both stay 0 until the first code is
     * issued.
     */
    public val issuedAt: MutableStateFlow<Long> = MutableStateFlow(0L)
    public val issuedAtFlow: StateFlow<Long> = issuedAt.asStateFlow()
    public val expiresAt: MutableStateFlow<Long> = MutableStateFlow(0L)
    public val expiresAtFlow: StateFlow<Long> = expiresAt.asStateFlow()

    public abstract fun onEmailChanged(email: String)
    public abstract val shouldRevokeOtherSessions: Boolean
    public abstract suspend fun verifyEmailCode(email: String, code: String)

    /** The inquiry FAQ, opened from [position] (the error dialog's customer service button). */
    public fun requestDialog(position: String) {
        // Hands the string straight to the subclass's onEmailChanged.
        onEmailChanged(position)
    }

    /** Leaves the verification for [request] (the error dialog's sign-in home button). */
    public fun confirmEmailLink(request: NavigationRequest) {
        emit(request)
    }

    public fun showCancelVerificationDialog() {
        val dialog = DialogEvent.AlertDialogEvent(
            title = "이메일 인증을 취소할까요?",
            message = "인증을 취소하면 이메일 입력부터 다시 시도해야해요",
            positiveText = "인증 취소",
            negativeText = "닫기",
            onResult = { confirmed -> StatusVisibilityObserver(this).invoke(confirmed) }
        )

        emit(dialog)
    }
}
