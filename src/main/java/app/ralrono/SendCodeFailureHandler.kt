/*
 * When code sending fails, emits an error dialog with a fixed message on the given
 * VerificationViewModel.
 */
package app.ralrono

import app.navigation.UiEvent

class SendCodeFailureHandler(private val screen: VerificationViewModel) :
    (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val event = UiEvent.ErrorDialogEvent(
            throwable = error,
            message = "인증번호 발송에 실패했습니다"
        )
        screen.emit(event)
    }
}
