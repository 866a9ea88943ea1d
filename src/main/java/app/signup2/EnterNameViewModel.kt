/*
 * Runs a two-step authentication screen. A state flow holds the current step: it starts with the
 * first-step factory's object and is replaced by a second-step object when that step completes.
 * Each step gets callbacks into this view model. The screen ends with a ResultEvent when the
 * second step completes or when the user confirms a timeout. Going back ends the screen at once on
 * the first step but asks for confirmation on the second.
 */
package app.signup2

import androidx.lifecycle.SavedStateHandle
import auth.AuthContext
import app.auth.AuthenticationState
import app.auth.FirstStepViewModel
import app.auth.SecondStepViewModel
import com.garlatec.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.navigation.DialogEvent
import app.navigation.ResultEvent
import screen.ScreenContext
import screen.ScreenViewModel

class EnterNameViewModel(
    savedStateHandle: SavedStateHandle,
    enterNameStateFactory: FirstStepViewModel.Factory,
    private val selectAddressStateFactory: SecondStepViewModel.Factory,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {

    // AuthenticationState의 state들을 가진다.
    private val enterNameState: MutableStateFlow<AuthenticationState>

    /**
     * Defaults to -1 when absent, and the same value is passed to both step factories as
     * timeoutMillis.
     */
    private val latestOrderSno = savedStateHandle.get<Long>("latest_order_sno") ?: -1L
    /**
     * A missing AuthContext makes construction throw IllegalStateException, since both steps are
     * built with it.
     */
    private val authContext =
        savedStateHandle.get<AuthContext>("auth_context")
            ?: throw IllegalStateException("AuthContext is null")

    val state: StateFlow<AuthenticationState>

    init {
        enterNameState =
            MutableStateFlow(
                enterNameStateFactory.create(
                    timeoutMillis = latestOrderSno,
                    authContext = authContext,
                    onComplete = ::onCompleteEnterName,
                    onTimeout = ::onTimeout
                )
            )

        state = enterNameState.asStateFlow()
    }

    /**
     * Setting the flow's value swaps the visible step; the second step keeps the same auth context
     * and timeout and reports an email on completion.
     */
    private fun onCompleteEnterName() {
        enterNameState.value = selectAddressStateFactory.create(
            authContext = authContext,
            timeoutMillis = latestOrderSno,
            onComplete = ::onCompleteSelectAddress,
            onTimeout = ::onTimeout
        )
    }

    private fun onCompleteSelectAddress(email: String) =
        finishWithResult(authenticationResultEmail = email)

    /**
     * Both steps share this callback; because it is not suspending, the alert dialog runs in a
     * coroutine launched on the screen context.
     */
    private fun onTimeout(alertMessage: String) {
        screenContext.launch {
            val buttonClick =
                screenContext.runEffect<DialogEvent.DialogParams, Boolean>(
                    DialogEvent.DialogParams(
                        message = alertMessage,
                        positiveTextRes = R.string.ok
                    )
                )
            // Only a true dialog result closes the screen, with authentication_finish set to true
            // and a null email.
            if (buttonClick) {
                finishWithResult(finishAuthentication = true)
            }
        }
    }

    /**
     * Both keys are always present in the result; the email is null except when the second step
     * completed.
     */
    private fun finishWithResult(
        authenticationResultEmail: String? = null,
        finishAuthentication: Boolean = false
    ) = emit(
        ResultEvent(
            mapOf(
                "authentication_result_email" to authenticationResultEmail,
                "authentication_finish" to finishAuthentication
            )
        )
    )

    fun exitConfirmation() = screenContext.launch {
        // The check is on the current step's type, so any step other than SecondStepViewModel
        // closes without a dialog.
        if (enterNameState.value !is SecondStepViewModel) {
            finishWithResult()
            return@launch
        }
        val response = screenContext.runEffect<DialogEvent.DialogParams, Boolean>(
            DialogEvent.DialogParams(
                messageRes = R.string.authentication_on_back_message,
                positiveTextRes = R.string.ok,
                negativeTextRes = R.string.cancel
            )
        )
        if (!response) return@launch
        finishWithResult()
    }

}
