/*
 * Two callback objects. EmailSubmitHandler shows a success toast through AccountInfoPresenter,
 * then stores the submitted email in the presenter's UI state together with the navigation params'
 * access token and false. LocalStorageResultHandler returns whatever the bridge gives for a key.
 */
package app.signup2

import account.EmailState
import com.garlatec.android.R
import com.garlatec.android.react.LocalStorageBridge
import kotlinx.coroutines.flow.update
import navigation.ToastAction

class EmailSubmitHandler(
    private val viewModel: AccountInfoPresenter
): Function1<String, Unit> {
    override fun invoke(input: String) {
        val email = input
        viewModel.sendAction(
            ToastAction.Message(
                resId = R.string.authentication_success
            )
        )

        // The copy runs through ?., so a null state stays null and the email is dropped; a null
        // navParams gives a null token.
        viewModel.uiState.update { state ->
            state?.copy(
                email = EmailState(
                    email,
                    viewModel.navParams?.accessToken,
                    false
                )
            )
        }
    }
}

class LocalStorageResultHandler(
    private val bridge: LocalStorageBridge
): Function1<String, Any?> {
    override fun invoke(key: String): Any? = bridge.handleKey(key)
}
