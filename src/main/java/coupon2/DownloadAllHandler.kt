/*
 * Handles the download-all click. When downloading is allowed, it checks that the user is logged
 * in and has a mobile number before it launches PendingActionLambda in the view model's screen
 * context. A missing login shows the login prompt, and a missing or empty mobile number emits a
 * navigation request to mobile verification.
 */
package coupon2

import app.main.DownloadCouponViewModel
import app.main.PendingActionLambda
import app.ui.option.ErrorMessageHandler
import app.navigation.NavigationRequest
import app.coroutine.launchWithHandler
import auth.AuthContext
class DownloadAllHandler(
    private val viewModel: DownloadCouponViewModel,
) : () -> Unit {
    override fun invoke() {
        val userRepository = viewModel.userRepository
        // When canDownloadFlow is false, the click does nothing.
        if (viewModel.canDownloadFlow.value) {
            if (!userRepository.isLoggedIn()) {
                viewModel.showLoginRequired()
            } else {
                val user = userRepository.getCurrentUser()
                val mobile = if (user != null) user.mobile else null
                // A null current user is handled the same way as a missing number.
                if (mobile == null || mobile.length == 0) {
                    viewModel.emit(
                        NavigationRequest(
                            action = "com.meltatec.intent.action.REGISTER_MOBILE_VERIFICATION",
                            extras = mapOf<String, Any?>("auth_context" to AuthContext.REGISTER_MOBILE),
                        )
                    )
                } else {
                    // Failures of the launched block are passed to ErrorMessageHandler through
                    // onError.
                    viewModel.screenContext.launchWithHandler(
                        block = PendingActionLambda(
                            viewModel,
                        ),
                        onError = ErrorMessageHandler(viewModel, 1),
                    )
                }
            }
        }
    }
}
