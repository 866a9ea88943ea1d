/*
 * Shows a dialog saying the number is linked to another account, with cancel and contact-us
 * buttons, and closes the screen when runEffect returns true.
 */
package app.ralrono

import com.garlatec.android.R
import app.navigation.DialogEvent

internal class LinkedAccountPhoneAlertLambda(private val viewModel: VerificationViewModel) {
    suspend operator fun invoke() {
        val openContact = viewModel.screenContext.runEffect(
            DialogEvent.DialogParams(
                message = "최근 다른 계정에 연결된 휴대폰 번호입니다.",
                negativeTextRes = R.string.arch_cancel,
                positiveTextRes = R.string.sign_verification_contact_us
            )
        )
        if (openContact) {
            viewModel.closeScreen()
        }
    }
}
