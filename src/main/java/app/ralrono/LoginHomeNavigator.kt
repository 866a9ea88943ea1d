/*
 * Decides by error code whether to show its own dialog.
 */
package app.ralrono

import app.compose.wrappers.ActionHandler
import app.navigation.DialogEvent

public class LoginHomeNavigator(private val viewModel: EmailAuthViewModel) :
    (String?, String?, String?) -> Boolean {
    override fun invoke(code: String?, title: String?, message: String?): Boolean {
        // For "44" it emits an alert with the given title and message, handles the buttons through
        // ActionHandler, and returns true. Any other code, null included, returns false.
        return when (code) {
            "44" -> {
                viewModel.emit(
                    DialogEvent.AlertDialogEvent(
                        title = title,
                        message = message,
                        positiveText = "고객센터 문의",
                        negativeText = "로그인 홈으로",
                        onResult = ActionHandler(viewModel, 1),
                    )
                )
                true
            }
            else -> false
        }
    }
}
