package app.signup2

import androidx.lifecycle.SavedStateHandle
import com.garlatec.android.R
import app.navigation.ResultEvent
import app.navigation.UiEvent
import screen.ScreenContext
import screen.ScreenViewModel
import channel.SignChannel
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

}
