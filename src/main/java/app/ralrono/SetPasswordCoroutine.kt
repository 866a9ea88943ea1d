/*
 * Last step of the flow. It calls signInWithEmail with the access code from the PasswordUpdate
 * event, the password and the subclass's shouldRevokeOtherSessions, logs completion and shows a
 * confirmation alert. Only a confirmed alert launches SetPasswordNavigationCoroutine in the screen
 * context.
 */
package app.ralrono

import app.intent.action.IntentAction
import app.navigation.DialogEvent
import app.navigation.NavigationRequest
import kotlinx.coroutines.launch
import analytics.AnalyticsEvent
class SetPasswordCoroutine(
    private val viewModel: EmailAuthViewModel,
    private val event: AuthEvent.PasswordUpdate
) {
    public suspend operator fun invoke() {
        // Read once here and carried into the navigation step, so later edits to the model do not
        // change it.
        val password: String = viewModel.emailPasswordModel.password
        val accessToken: String = event.validateResult.accessCode
        viewModel.accountRecoveryRepository.signInWithEmail(
            accessToken,
            password,
            viewModel.shouldRevokeOtherSessions
        )
        viewModel.screenContext.retainedState.trackEventObjectWithDefaults(
            AnalyticsEvent.COMPLETE_SET_PASSWORD
        )
        // Emitted only after signInWithEmail and tracking return. A throw from the repository
        // means no dialog.
        viewModel.emit(
            DialogEvent.AlertDialogEvent(
                title = "비밀번호 재설정 완료!\n이메일로 로그인할게요",
                message = "이메일 비밀번호 변경이 완료되었어요",
                positiveText = "확인",
                // The confirmation signs in with the new password.
                onResult = { confirmed -> if (confirmed) viewModel.screenContext.launch { SetPasswordNavigationCoroutine(viewModel, event, password)() } }
            )
        )
    }

    /**
     * Calls verifyEmailCode with the event's email and the stored password, then emits a Sign
     * request with highlight false and from_email_validation true.
     */
    class SetPasswordNavigationCoroutine(
        private val viewModel: EmailAuthViewModel,
        private val event: AuthEvent.PasswordUpdate,
        private val password: String
    ) {
        public suspend operator fun invoke() {
            // The navigation request is emitted only if this call returns without throwing.
            viewModel.verifyEmailCode(event.email, password)
            viewModel.emit(
                NavigationRequest(
                    action = IntentAction.Sign,
                    extras = mapOf(
                        "highlight" to false,
                        "from_email_validation" to true
                    )
                )
            )
        }
    }
}
