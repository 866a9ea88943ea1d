package app.signup2

import com.garlatec.android.R
import app.navigation.DialogEvent
import app.navigation.NavigationRequest
import route.Route

class AccountInfoDialogLambda(
    private val viewModel: RegisterPasswordViewModel,
) {
    suspend fun invoke() {
        val confirmed =
            viewModel.screenContext.showDialog(
                DialogEvent.Confirm(
                    message = R.string.account_info_go_to_login,
                    positiveButton = R.string.ok,
                    negativeButton = R.string.cancel,
                ),
            )
        // Cancel leaves the user on this screen; only confirm opens login, with highlight turned
        // off.
        if (confirmed) {
            val params = mapOf("highlight" to false)
            viewModel.emit(NavigationRequest(Route.Login, params = params))
        }
    }
}
