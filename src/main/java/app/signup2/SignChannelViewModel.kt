package app.signup2

import androidx.lifecycle.SavedStateHandle
import com.garlatec.android.R
import app.navigation.ResultEvent
import app.navigation.UiEvent
import screen.ScreenContext
import screen.ScreenViewModel
import channel.SignChannel
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
class SignChannelViewModel(
    savedStateHandle: SavedStateHandle,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {

    val signChannel = savedStateHandle.get<SignChannel>("signChannel")


    init {
        // Without a sign channel the screen cannot continue, so it closes right away.
        if (signChannel == null) {
            // The toast is sent before the null result that closes the screen. Construction still
            // completes, and signChannel stays null.
            emit(UiEvent.ToastEffect(messageRes = R.string.invalid_access))
            emit(ResultEvent(null))
        }
    }

    /** Chooses a new account on this channel: returns it to the opener under "signChannel". */
    fun onClickSignIn() {
        // Nothing to do without a channel; the screen is already closing.
        val channel = signChannel ?: return
        screenContext.tracker.track(
            AnalyticsEvent.CLICK_CREATE_ACCOUNT,
            params = mapOf(AnalyticsParam.ACCOUNT_TYPE.withValue(channel.name))
        )
        emit(ResultEvent(mapOf("signChannel" to channel)))
    }
}
