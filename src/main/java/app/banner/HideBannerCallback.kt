package app.banner

import androidx.compose.runtime.MutableState
import l7.CallbackOwner
import l7.Callback2

class HideBannerCallback(
    owner: CallbackOwner,
    private val visibleState: MutableState<Boolean>,
) : Callback2 {
    /**
     * This only ever sets the flag to false; nothing here shows the banner again.
     */
    override fun onDismiss() {
        visibleState.value = false
    }
}
