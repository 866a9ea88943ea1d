/*
 * Runs one phone verification request through a VerificationViewModel. If the incoming number
 * differs from phoneNumberState, the user must first confirm it in a dialog. After that the action
 * stores the number, shows a loading dialog and requests a code. It then dismisses the dialog and
 * emits a result that carries the phone number.
 */
package app.main

import app.navigation.DialogEffect
import app.navigation.DialogEvent
import app.navigation.EffectBatch
import app.navigation.ResultEvent
import com.garlatec.android.R

internal class PhoneVerifyAction(
    private val input: VerificationInfo,
    private val viewModel: VerificationViewModel
) {

    suspend operator fun invoke() {
        val phoneNumber = input.phone
        if (phoneNumber != viewModel.phoneNumberState.value) {
            val dialogMessage = viewModel.resourceProvider
                .formatString(
                    R.string.auth_verification_verifying_phone_match_error,
                    phoneNumber
                )
            val dialog = DialogEvent.DialogParams(
                message = dialogMessage,
                positiveTextRes = R.string.auth_verification_verify,
                negativeTextRes = R.string.arch_cancel,
            )
            // The Boolean from the dialog decides whether to go on. A false value returns before
            // any state changes or any request is made.
            val result = viewModel.screenContext.runEffect(dialog)
            if (!result) {
                return
            }
        }
        // The number is written only after a match or a confirmation, so a cancelled dialog leaves
        // the old number in place.
        viewModel.phoneNumberState.value = phoneNumber
        viewModel.emit(DialogEffect.ShowLoadingEvent(messageRes = R.string.wait))
        viewModel.verificationRepository.requestCode(
            input.publicCode,
            viewModel.publicCodeState.value
        )
        val parameters = mapOf(
            "phone_number" to phoneNumber,
        )
        // The dismissal and the result go out as one batch, so they are handled together.
        viewModel.emit(
            EffectBatch(
                DialogEffect.DismissAction(),
                ResultEvent(parameters)
            )
        )
    }

}
