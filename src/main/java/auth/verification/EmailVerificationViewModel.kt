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
}
