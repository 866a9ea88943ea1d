package app.signup2

import com.garlatec.android.R
import activity.ActivityResultHandler
import app.faq.link.FaqLinkHandler
import com.meltatec.feature.ably.viewmodel.usecase.ContactUsVerificationHandler
import app.navigation.ResultEvent
import app.navigation.UiEvent
import screen.ScreenContext
import screen.ScreenViewModel

class AccountInfoViewModel(
    val authProvider: ActivityResultHandler,
    val goToContactUs: FaqLinkHandler,
    val goToSignAuthentication: ContactUsVerificationHandler,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {
    /**
     * Null when nothing is saved under ACCOUNT_INFO_PARAMS.
     */
    val accountInfoParams = screenContext.handle.get<AccountInfoNavParams>("ACCOUNT_INFO_PARAMS")

    val dialogState: Dialog by lazy {
        Dialog(
            goToContactUs = goToContactUs,
            goToSignAuthentication = goToSignAuthentication
        )
    }
    val menuState: Menu by lazy { Menu(authProvider) }

    init {
        // Missing params mean invalid access, so a toast and a null result are emitted.
        // Construction still completes with accountInfoParams null.
        if (accountInfoParams == null) {
            emit(UiEvent.ToastEffect(messageRes = R.string.invalid_access))
            emit(ResultEvent(null))
        }
    }
}
