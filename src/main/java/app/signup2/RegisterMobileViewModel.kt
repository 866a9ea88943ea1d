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
import app.coroutine.launchWithHandler
import app.navigation.DialogEffect
import app.navigation.EffectBatch
import kotlinx.coroutines.launch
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

    /**
     * The registered account's card: asks to sign in with it (logging out first, then my page); a
     * failed logout closes the progress and shows the error.
     */
    fun onClickLogin() {
        screenContext.launchWithHandler(
            block = { LogoutConfirmAction(this@RegisterMobileViewModel)() },
            onError = { emit(EffectBatch(DialogEffect.DismissAction(), UiEvent.ErrorDialogEvent(it, R.string.fail_to_logout))) }
        )
    }

    /** Not my account: asks whether to take the number over for this account (nothing without params). */
    fun onClickNotMyAccount() {
        if (params != null) {
            screenContext.launch { OccupyingMobileAction(this@RegisterMobileViewModel)(this) }
        }
    }

    /**
     * Takes the verified number over for this account (the answer of the not-my-account sheet). A
     * failure shows its dialog; code 20 is the verification timeout.
     */
    fun registerMobile() {
        val params = params ?: return
        screenContext.launchWithHandler(
            block = { RegisterMobileLambda(this@RegisterMobileViewModel, params.authContext, params.verifiedPhoneNumber)() },
            onError = { throwable ->
                emit(UiEvent.ErrorDialogEvent(throwable, R.string.mobile_register_failed_message, onResult = { code, _, _ ->
                    (code == "20").also { timeout -> if (timeout) screenContext.launch { PhoneVerificationTimeoutAction(this@RegisterMobileViewModel)() } }
                }))
            }
        )
    }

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
