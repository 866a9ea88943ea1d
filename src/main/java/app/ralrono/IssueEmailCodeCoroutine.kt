/*
 * Issues a code to the address built from localPart and the current domain, for the registered
 * member in params. It then logs completion, stamps the issue and expiry times, and moves events
 * to Validate. If updateUserInfo throws, none of this state changes.
 */
package app.ralrono

import analytics.AnalyticsEvent
class IssueEmailCodeCoroutine(
    private val viewModel: EmailAuthViewModel
) {
    public suspend operator fun invoke() {
        val email = "${viewModel.localPart.value}@${viewModel.emailFlow.value.domain}"
        val member = viewModel.params.registeredMember
        val response = viewModel.verificationRepository.updateUserInfo(member.sno, email)
        viewModel.screenContext.retainedState.trackEventObjectWithDefaults(
            AnalyticsEvent.COMPLETE_ISSUE_EMAIL
        )
        viewModel.issuedAt.value = System.currentTimeMillis()
        // With remainSeconds 180, this is 180000 ms after a second clock read, so it can differ
        // from issuedAt's base by a few ms.
        viewModel.expiresAt.value = System.currentTimeMillis() + response.remainSeconds * 1000
        viewModel.events.value = AuthEvent.Validate(email, response)
    }
}
