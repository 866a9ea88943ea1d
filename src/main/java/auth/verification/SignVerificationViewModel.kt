package auth.verification

import androidx.lifecycle.SavedStateHandle
import channel.SignChannel
import app.navigation.ResultEvent
import app.navigation.UiEvent
import com.garlatec.android.R
import logging.ErrorLogger
import screen.ScreenContext
import screen.ScreenViewModel

internal class SignVerificationViewModel(handle: SavedStateHandle, screenContext: ScreenContext) : ScreenViewModel(screenContext) {
    val params: VerificationParams? = handle.get<VerificationParams>("SIGN_VERIFICATION_PARAMS")

    val isSocialSignIn: Boolean by lazy { params is VerificationParams.Social }

    /** The channel signing up: a social sign-in's own channel; email (or missing params) falls back to EMAIL. */
    val lazyParams: Lazy<SignChannel> = lazy { (params as? VerificationParams.Social)?.channel ?: SignChannel.EMAIL }

    init {
        // without params the screen cannot continue, so report and close it
        if (params == null) {
            ErrorLogger.d("params is null")
            emit(UiEvent.ToastEffect(R.string.invalid_access))
            emit(ResultEvent(null))
        }
    }
}
