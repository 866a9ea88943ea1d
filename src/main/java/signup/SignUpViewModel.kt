package signup

import app.account.AccountRepository
import app.config2.DeviceInfo
import app.config2.ResourceStrings
import channel.SignChannel
import screen.ScreenContext
import screen.ScreenViewModel
import androidx.lifecycle.SavedStateHandle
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
     * A missing argument defaults to EMAIL, so submitTerms takes the email path.
     */
    val signChannel =
        savedStateHandle.get<SignChannel>("signChannel") ?: SignChannel.EMAIL
    /**
     * Missing strings become empty rather than null; nothing here checks that they are filled.
     */
    val accessToken =
        savedStateHandle.get<String?>("accessToken") ?: ""
    val email =
        savedStateHandle.get<String?>("email") ?: ""
    val password =
        savedStateHandle.get<String?>("password") ?: ""

    val dateFormat =
        SimpleDateFormat("yyyy.MM.dd", Locale.KOREA)

}
