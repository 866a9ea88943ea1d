package auth.verification

import app.account.AccountDataSource
import app.account.AuthRepository
import app.faq.link.FaqLinkHandler
import app.signup2.EmailSignInPresenter
import app.verification.SignUpInputViewModel
import app.ralrono.EmailAuthViewModel
import app.navigation.UiEvent
import com.meltatec.feature.ably.viewmodel.usecase.ContactUsVerificationHandler
import kotlinx.coroutines.flow.update
import screen.ScreenContext
import analytics.AnalyticsParam
import app.coroutine.launchWithHandler
import app.navigation.ResultEvent
import app.ralrono.AuthEvent
import app.ralrono.IssueEmailCodeCoroutine
import app.ralrono.IssueErrorHandler
import app.ralrono.SetPasswordCoroutine
import app.ralrono.ValidateEmailCoroutine
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import verification.EmailVerificationUiState
import verification.MaskableEmail
class EmailVerificationViewModel(
	val goToContactUs: FaqLinkHandler,
	val goToSignAuthentication: ContactUsVerificationHandler,
	val signInEmailState: EmailSignInPresenter,
	verificationRepository: AccountDataSource,
	accountRecoveryRepository: AuthRepository,
	emailPasswordModel: SignUpInputViewModel,
	screenContext: ScreenContext
) : EmailAuthViewModel(verificationRepository, accountRecoveryRepository, emailPasswordModel, screenContext) {

	override val shouldRevokeOtherSessions: Boolean = true

	fun openInquiryFaq() {
		goToContactUs.openLink("help/faq/item/79?title=FAQ&inquiry=true", mapOf())
	}

	override fun onEmailChanged(position: String) {
		val param = mapOf(AnalyticsParam.POSITION.toPair(position))

		goToContactUs.openLink("help/faq/5?title=FAQ&inquiry=true", param)
	}

	fun startAccountRecovery() {
		val authContext = params.authContext ?: return
		val latestOrderSno = params.registeredMember.latestOrderSno
		val email = params.registeredMember.email
		// The revealed address replaces the masked one; a timed-out authentication changes nothing.
		goToSignAuthentication.revealIdAfterAuth(authContext, email, latestOrderSno, {
			val mailMasking: String = it
			emit(UiEvent.ToastEffect(text = "인증에 성공했습니다."))
			this.email.update { it.copy(value = mailMasking, isMasked = false) }
		}, {})
	}

	override suspend fun verifyEmailCode(email: String, code: String) {
		signInEmailState.signIn(email, code)
	}

	/** The issue step's state: the member's email split for the screen (masked until revealed). */
	val uiState: StateFlow<EmailVerificationUiState> =
		email.map { it.toUiState() }.stateIn(screenContext, SharingStarted.Eagerly, email.value.toUiState())

	/** The typed local part of the email (before the "@"). */
	val emailInput: StateFlow<String> get() = localPart

	/** The new password fields of the password change step. */
	val signUpInput get() = emailPasswordModel

	fun onChangeEmailInput(input: String) {
		localPart.value = input
	}

	fun onClickFindFullId() = startAccountRecovery()

	fun onClickFAQEmailVerification() = openInquiryFaq()

	fun onClickFAQ() = openInquiryFaq()

	/** Sends a code to the typed email (the member's, once the typed local part matches it). */
	fun onSubmit() {
		screenContext.launchWithHandler(block = { IssueEmailCodeCoroutine(this@EmailVerificationViewModel)() }, onError = IssueErrorHandler(this))
	}

	/** Sends a new code to the same email. */
	fun onClickResendCode() = onSubmit()

	fun onCodeChanged(input: String) {
		code.value = input
	}

	/** Checks the typed code against the one issued; the password change step follows. */
	fun onClickVerifyCode() {
		val event = events.value as? AuthEvent.Validate ?: return
		screenContext.launchWithHandler(block = { ValidateEmailCoroutine(this@EmailVerificationViewModel, event)() }, onError = IssueErrorHandler(this))
	}

	/** Sets the new password with the access code the validated email gave. */
	fun onClickPasswordChange() {
		val event = events.value as? AuthEvent.PasswordUpdate ?: return
		screenContext.launchWithHandler(block = { SetPasswordCoroutine(this@EmailVerificationViewModel, event)() }, onError = IssueErrorHandler(this))
	}

	/** Back closes the screen on the issue step; past it, the member is asked before the verification is dropped. */
	fun onBack() {
		if (events.value == AuthEvent.Issue) emit(ResultEvent(null)) else showCancelVerificationDialog()
	}

	fun onBackPressed() = onBack()

	private fun MaskableEmail.toUiState() = EmailVerificationUiState(localPart, domain, verifiedPhone, isMasked)
}
