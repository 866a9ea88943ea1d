package app.signup2

import com.garlatec.android.R
import app.auth2.LogoutUseCase
import app.auth2.VerificationUseCase
import androidx.lifecycle.SavedStateHandle
import app.navigation.UiEvent
import app.navigation.ResultEvent
import screen.ScreenContext
import screen.ScreenViewModel
import timber.log.Timber
import analytics.AnalyticsParam
class RegisterMobileViewModel(
    handle: SavedStateHandle,
    val registerMobileUseCase: VerificationUseCase,
    val signOut: LogoutUseCase,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {
    val params = handle.get<RegisterMobileNavigationParams>("REGISTER_MOBILE_PARAMS")
    val registeredMember = params?.registeredMember

    /**
     * Channels are joined with commas, e.g. [a, b] gives "a,b". The value is null when params or
     * channels are missing.
     */
    fun accountTypeParams() = mapOf(AnalyticsParam.ACCOUNT_TYPE.withValue(registeredMember?.channels?.joinToString(",")))

    init {
        // Without params the screen reports invalid access and emits a null result.
        // registeredMember is then null as well.
        if (params == null) {
            Timber.d("params is null")
            emit(
                UiEvent.ToastEffect(
                    messageRes = R.string.invalid_access
                )
            )
            emit(ResultEvent(null))
        }

    }
}
