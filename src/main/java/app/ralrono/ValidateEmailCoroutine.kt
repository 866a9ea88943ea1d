/*
 * Checks the typed code against the public code from the issue step, logs completion and passes
 * the email to emailPasswordModel.validateEmail. It then moves events to PasswordUpdate with the
 * verify response. If verifyCode throws, events stays at Validate.
 */
package app.ralrono

import analytics.AnalyticsEvent
public class ValidateEmailCoroutine(
    private val viewModel: EmailAuthViewModel,
    private val event: AuthEvent.Validate
) {
    public suspend operator fun invoke() {
        val email = event.email
        val response = viewModel.verificationRepository.verifyCode(
            otpCode = viewModel.code.value,
            publicCode = event.issuedCode.publicCode
        )
        viewModel.screenContext.retainedState.trackEventObjectWithDefaults(
            AnalyticsEvent.COMPLETE_VALIDATE_EMAIL
        )
        viewModel.emailPasswordModel.validateEmail(email)
        viewModel.events.value = AuthEvent.PasswordUpdate(
            email = email,
            validateResult = response
        )
    }
}
