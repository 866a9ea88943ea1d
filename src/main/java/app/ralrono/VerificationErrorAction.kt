package app.ralrono

import app.navigation.DialogEvent
import com.garlatec.android.R
import kotlinx.coroutines.launch

/**
 * The error dialog's code handler after a failed code check: an expired code (19, 21) or too many
 * codes (13) get their own dialog, whose confirm drops the code and leaves for the contact page
 * (closeScreen). Gives true when it handled the code.
 */
internal class VerificationErrorAction(
    private val viewModel: VerificationViewModel,
) : (String?, String?, String?) -> Boolean {
    override fun invoke(code: String?, message: String?, submitLabel: String?): Boolean {
        val messageRes = when (code?.toIntOrNull()) {
            19, 21 -> R.string.error_auth_code_expired_token
            13 -> R.string.error_auth_code_expired_token_limit
            else -> return false
        }
        viewModel.screenContext.launch {
            val confirmed = viewModel.screenContext.runEffect<DialogEvent.DialogParams, Boolean>(
                DialogEvent.DialogParams(
                    messageRes = messageRes,
                    positiveTextRes = R.string.ok,
                    negativeTextRes = R.string.cancel,
                )
            )
            if (confirmed) viewModel.closeScreen()
        }
        return true
    }
}
