package auth.verification

import androidx.lifecycle.SavedStateHandle
import app.navigation.ResultEvent
import app.navigation.UiEvent
import com.garlatec.android.R
import logging.ErrorLogger
import screen.ScreenContext
import screen.ScreenViewModel

internal class SignVerificationViewModel(handle: SavedStateHandle, screenContext: ScreenContext) : ScreenViewModel(screenContext) {
    val params: VerificationParams? = handle.get<VerificationParams>("SIGN_VERIFICATION_PARAMS")

    val isSocialSignIn: Boolean by lazy { params is VerificationParams.Social }

    init {
        // without params the screen cannot continue, so report and close it
        if (params == null) {
            ErrorLogger.d("params is null")
            emit(UiEvent.ToastEffect(R.string.invalid_access))
            emit(ResultEvent(null))
        }
    }
}
