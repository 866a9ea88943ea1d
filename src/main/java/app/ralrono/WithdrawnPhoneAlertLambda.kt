/*
 * Shows a dialog saying the number was recently withdrawn, with cancel and contact-us buttons, and
 * calls closeScreen when runEffect returns true.
 */
package app.ralrono

import com.garlatec.android.R
import app.navigation.DialogEvent

internal class WithdrawnPhoneAlertLambda(private val viewModel: VerificationViewModel) {
    suspend operator fun invoke() {
        val confirmed = viewModel.screenContext.runEffect(
            DialogEvent.DialogParams(
                message = "최근 탈퇴한 이력이 있는 휴대폰 번호입니다.",
                negativeTextRes = R.string.arch_cancel,
                positiveTextRes = R.string.sign_verification_contact_us
            )
        )
        if (confirmed) {
            viewModel.closeScreen()
        }
    }
}
