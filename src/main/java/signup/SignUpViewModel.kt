/*
 * Drives the terms-agreement step of sign-up, reading the channel, token, email and password from
 * SavedStateHandle, with SignChannel.EMAIL or an empty string when a key is missing. It emits a
 * navigation request for the privacy agreement web page, runs submitTerms in a coroutine when the
 * user agrees, or emits an empty ResultEvent on disagreement. The repository, resource strings,
 * channel values and dateFormat are public because the submitTerms extension reads them.
 */
package signup

import app.account.AccountRepository
import app.config2.DeviceInfo
import app.config2.ResourceStrings
import channel.SignChannel
import screen.ScreenContext
import screen.ScreenViewModel
import androidx.lifecycle.SavedStateHandle
import app.coroutine.launchWithHandler
import app.di.AppModule
import app.navigation.NavigationRequest
import app.navigation.ResultEvent
import app.navigation.UiEvent
import com.garlatec.android.R
import java.text.SimpleDateFormat
import java.util.Locale

class SignUpViewModel(
    savedStateHandle: SavedStateHandle,
    private val environmentVariableProvider: DeviceInfo,
    val resourceProvider: ResourceStrings,
    val tokenRepository: AccountRepository,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {
    /**
     * A missing key falls back to email sign-up, which makes submitTerms use email and password
     * instead of accessToken.
     */
    val signChannel =
        savedStateHandle.get<SignChannel>("signChannel") ?: SignChannel.EMAIL
    val accessToken =
        savedStateHandle.get<String?>("accessToken") ?: ""
    val email =
        savedStateHandle.get<String?>("email") ?: ""
    val password =
        savedStateHandle.get<String?>("password") ?: ""

    /**
     * Four-digit year, then two-digit month and day, joined by dots; used only for the date shown
     * in the agreement toast.
     */
    val dateFormat =
        SimpleDateFormat("yyyy.MM.dd", Locale.KOREA)


    /** Opens the privacy-use agreement page (the web pages live under the backend's address). */
    fun onClickTerms() {
        emit(
            NavigationRequest(
                action = "com.meltatec.intent.action.WEB",
                extras = mapOf("title_bar" to false, "url" to AppModule.backendUrl() + "/agreement/privacy-use-agreement")
            )
        )
    }

    /** Agrees to the terms (submitTerms); a failure shows the terms error dialog. */
    fun onClickAgree() {
        screenContext.launchWithHandler(
            block = { submitTerms() },
            onError = { emit(UiEvent.ErrorDialogEvent(it, R.string.terms_agreement_error_message)) }
        )
    }

    /** Closes the sheet with no result, so no account is made. */
    fun onClickDisagree() {
        emit(ResultEvent(null))
    }
}
